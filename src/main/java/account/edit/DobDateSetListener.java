package account.edit;

import com.wdullaer.materialdatetimepicker.date.d_2;

import java.util.Date;

import app.ui3.DateUtils;

/**
 * Receives the birth date picked on the edit-account screen (kind 0): the field shows it as
 * yyyy-MM-dd, and the screen and its presenter keep the date.
 */
public final class DobDateSetListener implements d_2 {
    public final EditAccountFragment fragment;
    public final int kind;

    public DobDateSetListener(EditAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void c(int year, int month, int day) {
        // month arrives zero-based.
        String text = year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + DateUtils.padTwoDigits(day);
        Date date = DateUtils.parseBirthDatePost(text);
        EditAccountFragment.et(fragment.binding.toolbarHolder).setText(text);
        fragment.dateOfBirth = date;
        fragment.presenter.birthDate = date;
    }
}
