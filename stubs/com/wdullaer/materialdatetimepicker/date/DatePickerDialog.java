// Stand-in for materialdatetimepicker (DatePickerDialog: a date picking dialog fragment).
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import java.util.Calendar;

/**
 * A dialog fragment, shown through the activity's platform FragmentManager, that lets the user
 * pick a date between the optional minimum and maximum and hands it to its listener.
 * Obfuscated members: k = use the version-2 look, l = setMaxDate, m = setMinDate,
 * h = setAccentColor, i = setCancelColor, n = setOkColor, x = dark theme, y = dark theme set.
 */
public class DatePickerDialog extends DialogFragment {
    private d_2 listener;
    private final Calendar selected = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;
    private int accentColor = -1;
    private int okColor = -1;
    private int cancelColor = -1;
    private boolean versionTwo;
    /** dark theme */
    public boolean x;
    /** dark theme chosen by the caller */
    public boolean y;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(d_2 callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.initialize(callBack, year, monthOfYear, dayOfMonth);
        return dialog;
    }

    public void initialize(d_2 callBack, int year, int monthOfYear, int dayOfMonth) {
        listener = callBack;
        selected.clear();
        selected.set(year, monthOfYear, dayOfMonth);
    }

    public void initialize(d_2 callBack, Calendar initialSelection) {
        initialize(callBack, initialSelection.get(Calendar.YEAR), initialSelection.get(Calendar.MONTH),
                initialSelection.get(Calendar.DAY_OF_MONTH));
    }

    /** The version-2 (material) look. */
    public final void k() {
        versionTwo = true;
    }

    public final boolean isVersionTwo() {
        return versionTwo;
    }

    /** setMaxDate */
    public final void l(Calendar calendar) {
        maxDate = (Calendar) calendar.clone();
    }

    /** setMinDate */
    public final void m(Calendar calendar) {
        minDate = (Calendar) calendar.clone();
    }

    /** setAccentColor */
    public final void h(int color) {
        accentColor = color;
    }

    /** setCancelColor */
    public final void i(int color) {
        cancelColor = color;
    }

    /** setOkColor */
    public final void n(int color) {
        okColor = color;
    }

    public final Calendar getSelectedDay() {
        return (Calendar) selected.clone();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int theme = x ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog;
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(), theme,
                (view, year, month, dayOfMonth) -> {
                    selected.set(year, month, dayOfMonth);
                    if (listener != null) {
                        listener.c(year, month, dayOfMonth);
                    }
                },
                selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        dialog.setOnShowListener(d -> {
            Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            int positive = okColor != -1 ? okColor : accentColor;
            int negative = cancelColor != -1 ? cancelColor : accentColor;
            if (ok != null && positive != -1) ok.setTextColor(positive);
            if (cancel != null && negative != -1) cancel.setTextColor(negative);
        });
        return dialog;
    }
}
