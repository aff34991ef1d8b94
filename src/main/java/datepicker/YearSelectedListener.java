/*
 * Turns a year-spinner choice into a calendar page change. The calendar keeps its shown month and
 * moves to the chosen year, and it is left alone when that year is already shown.
 */
package datepicker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.evdedex.lpdatepicker.DatePickerActivity;

import databinding.EditAccountBinding;

import java.util.Calendar;

/**
 * A year picked in the year spinner: the calendar moves to the shown month of that year (kept
 * within the range), which refreshes the month list.
 */
public final class YearSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditAccountBinding binding;
    public final Calendar startTime;
    public final Calendar endTime;
    public final ArrayAdapter monthAdapter;
    public final DatePickerActivity activity;

    public YearSelectedListener(EditAccountBinding binding, Calendar startTime, Calendar endTime,
                                ArrayAdapter monthAdapter, DatePickerActivity activity) {
        this.binding = binding;
        this.startTime = startTime;
        this.endTime = endTime;
        this.monthAdapter = monthAdapter;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // activity.years holds boxed Integers, so the element is cast and unboxed; a non-Integer
        // entry would throw ClassCastException.
        int year = (Integer) activity.years.get(position);
        Calendar shown = binding.calendar.getCurrentMonth();
        // Picking the year already shown does nothing, so a selection made only to mirror the
        // calendar, as CalendarPageChangeListener does, causes no page change.
        if (shown.get(Calendar.YEAR) == year) {
            return;
        }
        // Setting the day to 1 first keeps a leap day from rolling: 29 February moved to a
        // non-leap year would otherwise become 1 March.
        shown.set(Calendar.DAY_OF_MONTH, 1);
        shown.set(Calendar.YEAR, year);
        binding.calendar.setCurrentMonth(shown);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
