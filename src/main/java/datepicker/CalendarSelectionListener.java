package datepicker;

import android.text.TextUtils;

import androidx.appcompat.app.z_2;

import com.evdedex.lpdatepicker.CalendarInitInfo;
import com.evdedex.lpdatepicker.DatePickerActivity;
import com.evdedex.lpdatepicker.calendar.views.LPDateRangeCalendarView;

import databinding.EditAccountBinding;

import java.util.Calendar;

/**
 * Shows the dates picked in the date picker's calendar (date and week day of the start and, for a
 * range, the end), keeps them in the activity and allows confirm once the pick is complete.
 */
public final class CalendarSelectionListener implements LPDateRangeCalendarView.CalendarListener {
    public final EditAccountBinding binding;
    public final DatePickerActivity activity;
    public final CalendarInitInfo initInfo;

    public CalendarSelectionListener(EditAccountBinding binding, DatePickerActivity activity, CalendarInitInfo initInfo) {
        this.binding = binding;
        this.activity = activity;
        this.initInfo = initInfo;
    }

    @Override
    public void onFirstDateSelected(Calendar startDate) {
        activity.startDate = startDate.getTimeInMillis();
        activity.endDate = null;
        binding.tvStartDate.setText(format(startDate));
        binding.tvStartDayOfWeek.setText(z_2.g(startDate, "EEEE", activity));
        binding.tvEndDate.setText("");
        binding.tvEndDayOfWeek.setText("");
        // A single date is complete at once; a range needs its end.
        binding.btnConfirm.setEnabled(initInfo.type != 1);
    }

    @Override
    public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
        activity.startDate = startDate.getTimeInMillis();
        activity.endDate = endDate.getTimeInMillis();
        binding.tvStartDate.setText(format(startDate));
        binding.tvStartDayOfWeek.setText(z_2.g(startDate, "EEEE", activity));
        binding.tvEndDate.setText(format(endDate));
        binding.tvEndDayOfWeek.setText(z_2.g(endDate, "EEEE", activity));
        binding.btnConfirm.setEnabled(true);
    }

    private String format(Calendar date) {
        String pattern = TextUtils.isEmpty(initInfo.dateFormat) ? "d MMM yyyy" : initInfo.dateFormat;
        try {
            return z_2.g(date, pattern, activity);
        } catch (IllegalArgumentException e) {
            return z_2.g(date, "d MMM yyyy", activity);
        }
    }
}
