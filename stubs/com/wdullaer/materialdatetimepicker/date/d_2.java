// Stand-in for materialdatetimepicker (d_2: DatePickerDialog.OnDateSetListener under its obfuscated name).
package com.wdullaer.materialdatetimepicker.date;

/** Told the date picked: c = onDateSet(year, monthOfYear starting at 0, dayOfMonth). */
public interface d_2 {
    void c(int year, int monthOfYear, int dayOfMonth);
}
