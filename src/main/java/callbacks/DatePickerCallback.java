package callbacks;

import com.wdullaer.materialdatetimepicker.date.d_2;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import app.authui.CompleteProfileFragment;
import app.ui3.DateUtils;

/**
 * Receives a picked date for a screen, by kind. Kind 29 is the complete-profile dialog's date of
 * birth: the field shows it as dd/MM/yyyy (the form the dialog checks) and the dialog keeps the
 * date for the next picker.
 */
public final class DatePickerCallback implements d_2 {
    public final Object owner;
    public final int kind;

    public DatePickerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void c(int year, int month, int day) {
        CompleteProfileFragment fragment = (CompleteProfileFragment) owner;
        // month arrives zero-based.
        String text = DateUtils.padTwoDigits(day) + "/" + DateUtils.padTwoDigits(month + 1) + "/" + year;
        fragment.dob = DateUtils.parseBirthDate(text);
        ((SettingsEditText) fragment.binding.preVerifiedIcon).setText(text);
    }
}
