/*
 * Rewrites the date-of-birth field as dd/mm/yyyy while the user types. Each change strips the text
 * to digits and pads a short entry with letters from the pattern, or clamps a full eight-digit
 * entry to a real date. The result is written into the fragment's dob input and the cursor is
 * placed after the typed digits. previousText holds the last text written.
 */
package app.registration2;

import android.text.Editable;
import android.text.TextWatcher;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import app.auth.support.IdRes;

import java.util.Calendar;

public final class DateOfBirthWatcher implements TextWatcher {
    public final Calendar calendar;
    public final SettingsEditText field;
    public String previousText;
    public final PersonalDetailsIoMFragment fragment;

    public DateOfBirthWatcher(PersonalDetailsIoMFragment fragment, SettingsEditText field) {
        this.fragment = fragment;
        previousText = "";
        calendar = Calendar.getInstance();
        this.field = field;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        final String pattern = "ddmmyyyy";
        // The previousText check stops the loop: setText below calls back here with the same
        // string, which then matches and is skipped.
        if (field.getId() == IdRes.et_dob && !s.toString().equals(previousText)) {
            // The first alternative keeps dots and the second removes them, so only digits remain;
            // "05/0" becomes "050".
            String cleanString = s.toString().replaceAll("[^\\d.]|\\.", "");
            String cleanOld = previousText.replaceAll("[^\\d.]|\\.", "");
            int length = cleanString.length();
            // For four digits such as 0503, the loop adds two, one per slash, giving 6, which is
            // just after "05/03/".
            int cursorPos = length;
            int offset = 2;
            // one extra cursor step for each slash before the typed digits
            while (offset <= length && offset < 6) {
                cursorPos++;
                offset += 2;
            }
            final int minus1 = 1;
            // An unchanged digit string means only a slash was deleted, so the cursor steps back
            // one place.
            if (cleanString.equals(cleanOld)) {
                cursorPos -= minus1;
            }
            String ddmmyyyy;
            // With fewer than eight digits the pattern fills the gap, so 0503 shows as 05/03/yyyy.
            // Digits past the eighth are dropped by the substrings below.
            if (cleanString.length() < 8) {
                ddmmyyyy = (cleanString + pattern.substring(cleanString.length()));
            } else {
                int day = Integer.parseInt(cleanString.substring(0, 2));
                int mon = Integer.parseInt(cleanString.substring(2, 4));
                int year = Integer.parseInt(cleanString.substring(4, 8));
                // Month is clamped to 1..12 and year to 1900..2100. Day is capped at that month's
                // length and floored at 1, so 31022001 becomes 28/02/2001.
                mon = mon < 1 ? 1 : mon > 12 ? 12 : mon;
                // Setting the day to 1 first keeps a leftover day such as 31 from rolling into the
                // next month before getActualMaximum reads the length. Setting the year makes
                // February 29 days in leap years.
                calendar.set(Calendar.DATE, 1);
                calendar.set(Calendar.MONTH, mon - minus1);
                year = year < 1900 ? 1900 : year > 2100 ? 2100 : year;
                calendar.set(Calendar.YEAR, year);
                day = day < 1 ? 1 : day > calendar.getActualMaximum(Calendar.DATE) ? calendar.getActualMaximum(Calendar.DATE) : day;
                ddmmyyyy = String.format("%02d%02d%02d", day, mon, year);
            }
            ddmmyyyy = String.format("%s/%s/%s", ddmmyyyy.substring(0, 2),
                    ddmmyyyy.substring(2, 4),
                    ddmmyyyy.substring(4, 8));
            cursorPos = cursorPos < 0 ? 0 : cursorPos;
            previousText = ddmmyyyy;
            ((SettingsEditText) fragment.binding.dobInput).setText(previousText);
            ((SettingsEditText) fragment.binding.dobInput).setSelection(cursorPos >= previousText.length() ? previousText.length() : cursorPos);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
