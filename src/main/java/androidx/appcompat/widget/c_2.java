package androidx.appcompat.widget;

import android.view.View;

import com.evdedex.lpdatepicker.DatePickerActivity;

/**
 * The app's merged click listener (kind 7: the date picker's close button, which cancels the
 * picker).
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public c_2(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DatePickerActivity activity = (DatePickerActivity) target;
        activity.cancelAndFinish();
    }
}
