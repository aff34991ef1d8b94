/*
 * Switches the hint of the personal-details date-of-birth input between two strings as focus
 * changes. It always updates that input, whichever view the listener is attached to.
 */
package app.registration2;

import android.view.View;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class HintFocusListener implements View.OnFocusChangeListener {
    public final PersonalDetailsIoMFragment fragment;
    public final String focusedHint;
    public final String blurredHint;

    public HintFocusListener(PersonalDetailsIoMFragment fragment, String focusedHint, String blurredHint) {
        this.fragment = fragment;
        this.focusedHint = focusedHint;
        this.blurredHint = blurredHint;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ((SettingsEditText) fragment.binding.dobInput).setHint(!hasFocus ? blurredHint : focusedHint);
    }
}
