/*
 * Activity that inflates the date picker layout, binds its views, and configures a range calendar
 * plus month and year spinners from a CalendarInitInfo found in the launching Intent under
 * "CALENDAR_INIT_INFO". Without that extra it returns result 0 and finishes. The current date is
 * today clamped into the info's start to end range, and it seeds the visible month and both
 * spinner selections. Every spinner, calendar and button listener receives the binding and this
 * activity, so they can reach the shared months, years and currentDate fields.
 */
package com.evdedex.lpdatepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evdedex.lpdatepicker.calendar.views.LPDateRangeCalendarView;
import com.evdedex.lpdatepicker.ui.CustomButton;
import com.evdedex.lpdatepicker.ui.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import calendar.SelectMode;

import databinding.EditAccountBinding;

import datepicker.CalendarPageChangeListener;
import datepicker.CalendarSelectionListener;
import datepicker.Ids;
import datepicker.Layouts;
import datepicker.MonthSelectedListener;
import datepicker.YearSelectedListener;

import enums.EnumValues;

import listeners.DispatchingClickListener;

/**
 * Activity that shows a date picker calendar.
 */
public final class DatePickerActivity extends AppCompatActivity {
    /**
     * Assigned only once every required view has been found. If any view is absent, onCreate
     * throws before this is set.
     */
    public EditAccountBinding binding;
    /**
     * Integer years from the start year to the end year, filled once. It backs the year adapter,
     * so spinner positions equal indexes in this list.
     */
    public final ArrayList years = new ArrayList<>();
    /**
     * Today, clamped into the allowed range. Null until onCreate reads the init info.
     */
    public Calendar currentDate;
    public Long startDate;
    public Long endDate;
    /**
     * Filled from z_2.o's result and used as the month adapter's backing list, so the spinner
     * shows exactly these entries.
     */
    public final ArrayList months = new ArrayList<>();
    /**
     * 0 equals Activity.RESULT_CANCELED.
     */
    public final static int DEFAULT_RESULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(Layouts.activity_date_picker, null, false);
        // Set to each ID just before its lookup, so after a break it holds the ID of the view that
        // was absent.
        int missingId;
        // Bind the layout's views; the first one not found is reported by its resource name.
        bind:
        {
            missingId = Ids.bottomWrapper;
            ConstraintLayout bottomWrapper = (ConstraintLayout) root.findViewById(missingId);
            if (bottomWrapper == null) break bind;
            missingId = Ids.btnConfirm;
            CustomButton btnConfirm = (CustomButton) root.findViewById(missingId);
            if (btnConfirm == null) break bind;
            missingId = Ids.calendar;
            LPDateRangeCalendarView calendar = (LPDateRangeCalendarView) root.findViewById(missingId);
            if (calendar == null) break bind;
            missingId = Ids.clMonth;
            ConstraintLayout clMonth = (ConstraintLayout) root.findViewById(missingId);
            if (clMonth == null) break bind;
            missingId = Ids.clYear;
            ConstraintLayout clYear = (ConstraintLayout) root.findViewById(missingId);
            if (clYear == null) break bind;
            missingId = Ids.datesWrapper;
            ConstraintLayout datesWrapper = (ConstraintLayout) root.findViewById(missingId);
            if (datesWrapper == null) break bind;
            missingId = Ids.divider;
            View divider = root.findViewById(missingId);
            if (divider == null) break bind;
            missingId = Ids.divider2;
            View divider2 = root.findViewById(missingId);
            if (divider2 == null) break bind;
            missingId = Ids.guideline;
            Guideline guideline = (Guideline) root.findViewById(missingId);
            if (guideline == null) break bind;
            missingId = Ids.imgArrow;
            ImageView imgArrow = (ImageView) root.findViewById(missingId);
            if (imgArrow == null) break bind;
            missingId = Ids.imgClose;
            ImageView imgClose = (ImageView) root.findViewById(missingId);
            if (imgClose == null) break bind;
            missingId = Ids.imgMonthArrow;
            ImageView imgMonthArrow = (ImageView) root.findViewById(missingId);
            if (imgMonthArrow == null) break bind;
            missingId = Ids.imgYearArrow;
            ImageView imgYearArrow = (ImageView) root.findViewById(missingId);
            if (imgYearArrow == null) break bind;
            missingId = Ids.spMonth;
            Spinner spMonth = (Spinner) root.findViewById(missingId);
            if (spMonth == null) break bind;
            missingId = Ids.spYear;
            Spinner spYear = (Spinner) root.findViewById(missingId);
            if (spYear == null) break bind;
            missingId = Ids.tvEndDate;
            CustomTextView tvEndDate = (CustomTextView) root.findViewById(missingId);
            if (tvEndDate == null) break bind;
            missingId = Ids.tvEndDayOfWeek;
            CustomTextView tvEndDayOfWeek = (CustomTextView) root.findViewById(missingId);
            if (tvEndDayOfWeek == null) break bind;
            missingId = Ids.tvHeader;
            CustomTextView tvHeader = (CustomTextView) root.findViewById(missingId);
            if (tvHeader == null) break bind;
            missingId = Ids.tvStartDate;
            CustomTextView tvStartDate = (CustomTextView) root.findViewById(missingId);
            if (tvStartDate == null) break bind;
            missingId = Ids.tvStartDayOfWeek;
            CustomTextView tvStartDayOfWeek = (CustomTextView) root.findViewById(missingId);
            if (tvStartDayOfWeek == null) break bind;
            missingId = Ids.verticalGuideline;
            Guideline verticalGuideline = (Guideline) root.findViewById(missingId);
            if (verticalGuideline == null) break bind;

            // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so
            // the inflated layout's root must be one.
            EditAccountBinding binding = new EditAccountBinding((ConstraintLayout) root, bottomWrapper, btnConfirm,
                    calendar, clMonth, clYear, datesWrapper, divider, divider2, guideline, imgArrow, imgClose,
                    imgMonthArrow, imgYearArrow, spMonth, spYear, tvEndDate, tvEndDayOfWeek, tvHeader,
                    tvStartDate, tvStartDayOfWeek, verticalGuideline);
            this.binding = binding;
            this.setContentView(root);
            if (this.getIntent().hasExtra("CALENDAR_INIT_INFO")) {
                Intent intent = this.getIntent();
                final CalendarInitInfo calendarInitInfo = intent.getParcelableExtra("CALENDAR_INIT_INFO");
                if (calendarInitInfo == null) {
                    this.cancelAndFinish();
                }
                if (calendarInitInfo == null) {
                    throw new NullPointerException();
                }

                TextView header = (CustomTextView) binding.tvHeader;
                header.setText(calendarInitInfo.title);

                final Calendar startTime = z_2.e(calendarInitInfo.startTime);
                final Calendar endTime = z_2.e(calendarInitInfo.endTime);
                Calendar ca = Calendar.getInstance();
                long autoSelectDate = ca.getTimeInMillis();
                final long startDate = calendarInitInfo.startTime;
                // Both bounds are inclusive, and every time matches exactly one branch. For
                // example, with a range ending last week, today takes the third branch and becomes
                // the end time.
                if (autoSelectDate >= startDate && autoSelectDate <= calendarInitInfo.endTime) {
                    this.currentDate = z_2.e(autoSelectDate);
                } else if (autoSelectDate < startDate) {
                    this.currentDate = z_2.e(startDate);
                } else if (autoSelectDate > calendarInitInfo.endTime) {
                    this.currentDate = z_2.e(calendarInitInfo.endTime);
                }
                List monthsArray = z_2.n(this);
                Calendar calendarMonths = this.currentDate;
                this.months.addAll(z_2.o(startTime, endTime, calendarMonths, this));

                ArrayAdapter monthAdapter = new ArrayAdapter<>(this, Layouts.lp_spinner_item, this.months);

                Spinner monthsSpinner = (Spinner) binding.spMonth;
                monthsSpinner.setAdapter(monthAdapter);
                monthsSpinner.setSelected(false);

                // Calendar.get(2) is Calendar.MONTH, counted from 0. That index picks an entry of
                // monthsArray, and the entry's position in months becomes the selection. An entry
                // absent from months gives -1.
                String calendarDateString = (String) monthsArray.get(currentDate.get(2));
                int index = this.months.indexOf(calendarDateString);
                monthsSpinner.setSelection(index, true);

                monthsSpinner.setOnItemSelectedListener(new MonthSelectedListener(binding, monthsArray, this));

                ArrayList yearList = new ArrayList<>();
                // Calendar.get(1) is Calendar.YEAR. A start year Y and an end year Y+2 yield three
                // entries: Y, Y+1 and Y+2.
                int year = startTime.get(1);
                while (year <= endTime.get(1)) {
                    Integer value = year;
                    year++;
                    yearList.add(value);
                }
                this.years.addAll(yearList);
                ArrayAdapter yearAdapter = new ArrayAdapter<>(this, Layouts.lp_spinner_item, this.years);

                Spinner yearSpinner = (Spinner) binding.spYear;
                yearSpinner.setAdapter(yearAdapter);
                yearSpinner.setSelected(false);
                // The int year is autoboxed to Integer, so indexOf matches the Integer entries by
                // equals.
                yearSpinner.setSelection(this.years.indexOf(currentDate.get(1)), true);

                yearSpinner.setOnItemSelectedListener(
                        new YearSelectedListener(binding, startTime, endTime, monthAdapter, this));

                LPDateRangeCalendarView calendarView = (LPDateRangeCalendarView) binding.calendar;
                // The visible months and the selectable dates are both limited to the same start
                // to end range.
                calendarView.setVisibleMonthRange(startTime, endTime);
                calendarView.setSelectableDateRange(startTime, endTime);
                calendarView.setCurrentMonth(currentDate);
                calendarView.setSelectMode(SelectMode.FREE_RANGE);

                // This replaces the mode set just above. An ordinal of 0 gives free range
                // selection, and any other ordinal gives single-date selection.
                calendarView.setSelectMode(
                        EnumValues.ordinal(calendarInitInfo.type) != 0 ? SelectMode.SINGLE : SelectMode.FREE_RANGE);

                calendarView.setCalendarListener(new CalendarSelectionListener(binding, this, calendarInitInfo));
                calendarView.setOnPageChangeListener(
                        new CalendarPageChangeListener(binding, startTime, endTime, monthAdapter, yearAdapter, this));

                binding.imgClose.setOnClickListener(new c_2(this, calendarInitInfo, 7));

                ((CustomButton) binding.btnConfirm)
                        .setOnClickListener(new DispatchingClickListener(binding, this, calendarInitInfo, 3));
            } else {
                // Without the extra there is nothing to configure. The return below skips the
                // missing-view exception.
                this.cancelAndFinish();
            }
            return;
        }
        // Reached only through a break from the bind block. getResourceName gives the full
        // package:type/entry name of the missing ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The result is set before finish so the launching caller receives it, with no data Intent.
     */
    public final void cancelAndFinish() {
        this.setResult(DEFAULT_RESULT);
        this.finish();
    }

    /**
     * Returns the field directly, which is null until onCreate has clamped it into range.
     */
    public static final Calendar getCurrentDate(DatePickerActivity activity) {
        return activity.currentDate;
    }

}
