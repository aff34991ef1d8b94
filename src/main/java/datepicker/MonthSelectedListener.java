/*
 * Turns a month-spinner choice into a calendar page change: the chosen name is mapped to a month
 * number, and the calendar is set to that month of the year it already shows.
 */
package datepicker;

import android.view.View;
import android.widget.AdapterView;

import com.evdedex.lpdatepicker.DatePickerActivity;

import databinding.EditAccountBinding;

import java.util.Calendar;
import java.util.List;

/**
 * A month picked in the month spinner: the calendar shows that month of the shown year.
 */
public final class MonthSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditAccountBinding binding;
    public final List monthNames;
    public final DatePickerActivity activity;

    public MonthSelectedListener(EditAccountBinding binding, List monthNames, DatePickerActivity activity) {
        this.binding = binding;
        this.monthNames = monthNames;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.months, and the name's index in monthNames is used as the
        // Calendar.MONTH value; a name absent there gives -1 and is ignored.
        int month = monthNames.indexOf(activity.months.get(position));
        if (month < 0) {
            return;
        }
        Calendar shown = binding.calendar.getCurrentMonth();
        // The day is set to 1 before the month so it cannot roll over: 31 January set straight to
        // February would become 3 March in a non-leap year.
        shown.set(Calendar.DAY_OF_MONTH, 1);
        shown.set(Calendar.MONTH, month);
        binding.calendar.setCurrentMonth(shown);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
