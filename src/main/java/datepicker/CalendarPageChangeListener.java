/*
 * Runs when the calendar pages to another month. It records that month in the activity, replaces
 * the contents of the shared activity.months list and refreshes the month adapter, then moves both
 * spinners to the shown month and year. Each spinner is moved only when its position differs, and
 * without animation.
 */
package datepicker;

import android.widget.ArrayAdapter;

import androidx.appcompat.app.z_2;

import com.evdedex.lpdatepicker.DatePickerActivity;
import com.evdedex.lpdatepicker.calendar.views.LPDateRangeCalendarView;

import databinding.EditAccountBinding;

import java.util.Calendar;
import java.util.List;

/**
 * Keeps the month and year spinners on the month the calendar shows: the month list becomes that
 * year's months within the range, and both spinners select the shown month and year.
 */
public final class CalendarPageChangeListener implements LPDateRangeCalendarView.OnPageChangeListener {
    public final EditAccountBinding binding;
    public final Calendar startTime;
    public final Calendar endTime;
    public final ArrayAdapter monthAdapter;
    public final ArrayAdapter yearAdapter;
    public final DatePickerActivity activity;

    public CalendarPageChangeListener(EditAccountBinding binding, Calendar startTime, Calendar endTime,
                                      ArrayAdapter monthAdapter, ArrayAdapter yearAdapter, DatePickerActivity activity) {
        this.binding = binding;
        this.startTime = startTime;
        this.endTime = endTime;
        this.monthAdapter = monthAdapter;
        this.yearAdapter = yearAdapter;
        this.activity = activity;
    }

    @Override
    public void onPageChanged(Calendar month) {
        activity.currentDate = month;
        // The result of z_2.o replaces the contents of activity.months in place, keeping the same
        // list object rather than assigning a new one.
        List<String> months = z_2.o(startTime, endTime, month, activity);
        activity.months.clear();
        activity.months.addAll(months);
        monthAdapter.notifyDataSetChanged();
        // Calendar.MONTH is 0-based (January is 0). The name at that index is matched by value in
        // activity.months, because positions in that list need not equal month numbers.
        String name = z_2.n(activity).get(month.get(Calendar.MONTH));
        int monthIndex = activity.months.indexOf(name);
        // A missing name (index -1) leaves the spinner unchanged, and an equal position skips the
        // call, so setSelection runs only on a real change.
        if (monthIndex >= 0 && binding.spMonth.getSelectedItemPosition() != monthIndex) {
            binding.spMonth.setSelection(monthIndex, false);
        }
        // The year is an int that autoboxes to Integer, so indexOf matches it by value against
        // activity.years.
        int yearIndex = activity.years.indexOf(month.get(Calendar.YEAR));
        if (yearIndex >= 0 && binding.spYear.getSelectedItemPosition() != yearIndex) {
            binding.spYear.setSelection(yearIndex, false);
        }
        yearAdapter.notifyDataSetChanged();
    }
}
