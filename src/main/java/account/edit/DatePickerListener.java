/*
 * Turns a date chosen in a picker, given as year, zero-based month and day, into "year-month-day"
 * text. It shows that text in the fragment's addressField, parses it back into a Date and stores
 * that Date on both the fragment and its presenter. As a dialog callback, confirming leaves the
 * screen and declining does nothing.
 */
package account.edit;

import androidx.fragment.app.Fragment;

import com.wdullaer.materialdatetimepicker.date.d_2;

import app.dialog.listeners.DialogCallback;
import app.ui3.DateUtils;

import java.util.Date;

public final class DatePickerListener implements d_2,
        DialogCallback {
    public final EditProfileFragment fragment;

    @Override
    public final void c(int year, int month, int day) {
        EditProfileFragment editAccountFragment = this.fragment;
        int defaultValue = EditProfileFragment.DEFAULT_VALUE;

        StringBuilder builder = new StringBuilder();
        // The month is shifted by one, so a picker month of 0 is written as 1. A pick of (1990, 0,
        // 5) builds "1990-", then the padded 1, then "-", then the padded 5.
        builder.append(year).append("-").append(DateUtils.padTwoDigits(month + 1))
                .append("-").append(DateUtils.padTwoDigits(day));

        String s = builder.toString();

        editAccountFragment.binding.addressField.setText(s);

        // The Date is parsed from the same string that was displayed, so the field, the fragment
        // and the presenter agree on one value.
        Date d = DateUtils.parseBirthDatePost(s);
        editAccountFragment.dateOfBirth = d;

        editAccountFragment.presenter.dateOfBirth = d;

    }

    @Override
    public final void onNo() {

    }

    @Override
    public final void onYes() {
        Fragment fragment = this.fragment;
        int defaultValue = EditProfileFragment.DEFAULT_VALUE;
        // Confirming the dialog triggers the activity's back handling, which leaves the edit
        // screen.
        fragment.getActivity().onBackPressed();
    }

    public DatePickerListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
