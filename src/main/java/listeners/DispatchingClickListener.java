package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdedex.lpdatepicker.CalendarInitInfo;
import com.evdedex.lpdatepicker.DatePickerActivity;

import databinding.EditAccountBinding;

/**
 * The date picker's confirm button (kind 3): returns the picked start and end (in seconds; the
 * end equals the start for a single date) with the init info, and closes the picker.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final EditAccountBinding binding;
    public final DatePickerActivity activity;
    public final CalendarInitInfo initInfo;
    public final int kind;

    public DispatchingClickListener(EditAccountBinding binding, DatePickerActivity activity, CalendarInitInfo initInfo, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.initInfo = initInfo;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.startDate == null) {
            return;
        }
        long start = activity.startDate / 1000L;
        long end = activity.endDate != null ? activity.endDate / 1000L : start;
        Intent result = new Intent();
        result.putExtra("RESULT_START_DATE_IN_SECONDS", start);
        result.putExtra("RESULT_END_DATE_IN_SECONDS", end);
        result.putExtra("CALENDAR_INIT_INFO", initInfo);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
