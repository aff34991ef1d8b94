/*
 * Keeps the shown month, the visible and selectable ranges, the mode and the picked dates as
 * state, and every setter that changes them redraws the whole view through render. render draws a
 * row of week day names, then week rows for currentMonth, and wires each in-month cell to
 * onDayTapped. onDayTapped checks the selectable range, updates startDate and endDate, redraws and
 * then calls calendarListener. setCurrentMonth keeps the month inside the visible range and calls
 * pageChangeListener only when the month really changed. A listener left null is skipped.
 */
package com.evdedex.lpdatepicker.calendar.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import calendar.SelectMode;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The date picker's month calendar: shows one month of the visible range as weeks of days, lets
 * the user pick one date (SINGLE) or a start and an end date (FREE_RANGE) among the selectable
 * days, marks the picked days and reports picks and month changes to its listeners.
 */
public final class LPDateRangeCalendarView extends LinearLayout {

    /** Hears the dates picked in the calendar. */
    public interface CalendarListener {
        void onFirstDateSelected(Calendar startDate);

        void onDateRangeSelected(Calendar startDate, Calendar endDate);
    }

    /** Hears that the calendar shows another month. */
    public interface OnPageChangeListener {
        void onPageChanged(Calendar month);
    }

    /**
     * A null bound means no limit: setCurrentMonth skips that side of the limit and isSelectable
     * skips that check.
     */
    public Calendar visibleStart;
    public Calendar visibleEnd;
    public Calendar selectableStart;
    public Calendar selectableEnd;
    /**
     * Starts at the present moment; render reads only its month.
     */
    public Calendar currentMonth = Calendar.getInstance();
    public SelectMode selectMode = SelectMode.SINGLE;
    /**
     * Null until the first tap; endDate is set only in FREE_RANGE, after startDate.
     */
    public Calendar startDate;
    public Calendar endDate;
    public CalendarListener calendarListener;
    public OnPageChangeListener pageChangeListener;

    public LPDateRangeCalendarView(Context context) {
        this(context, null);
    }

    public LPDateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        render();
    }

    public final void setVisibleMonthRange(Calendar start, Calendar end) {
        // Cloned, so later changes to the caller's Calendars do not move the range. currentMonth
        // is not pulled back into the range here, only on the next setCurrentMonth.
        visibleStart = (Calendar) start.clone();
        visibleEnd = (Calendar) end.clone();
        render();
    }

    public final void setSelectableDateRange(Calendar start, Calendar end) {
        // Cut to midnight so that day cells, also at midnight, pass at both edges; e.g. an end at
        // 15:00 on the 20th becomes 00:00 on the 20th, and the 20th stays selectable.
        selectableStart = dayOf(start);
        selectableEnd = dayOf(end);
        render();
    }

    /** Shows the month of the given date (kept inside the visible range) and reports it. */
    public final void setCurrentMonth(Calendar month) {
        Calendar target = (Calendar) month.clone();
        // Only year and month matter here, through monthKey.
        if (visibleStart != null && monthKey(target) < monthKey(visibleStart)) {
            target = (Calendar) visibleStart.clone();
        }
        if (visibleEnd != null && monthKey(target) > monthKey(visibleEnd)) {
            target = (Calendar) visibleEnd.clone();
        }
        // Checked before assigning, so the listener fires only on a real month change; the redraw
        // happens either way.
        boolean changed = monthKey(target) != monthKey(currentMonth);
        currentMonth = target;
        render();
        if (changed && pageChangeListener != null) {
            // Hands the listener a clone, so changing it does not move currentMonth.
            pageChangeListener.onPageChanged((Calendar) currentMonth.clone());
        }
    }

    public final Calendar getCurrentMonth() {
        return (Calendar) currentMonth.clone();
    }

    public final void setSelectMode(SelectMode mode) {
        // A mode change drops any picked dates, so a half-picked range does not carry over.
        selectMode = mode;
        startDate = null;
        endDate = null;
        render();
    }

    public final void setCalendarListener(CalendarListener listener) {
        calendarListener = listener;
    }

    public final void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public final Calendar getStartDate() {
        return startDate;
    }

    public final Calendar getEndDate() {
        return endDate;
    }

    /** Takes a tap on a day: a first date, or (free range) the end of the range. */
    public final void onDayTapped(Calendar day) {
        if (!isSelectable(day)) {
            return;
        }
        // A tap ends a range only when a start exists, there is no end yet and the day is not
        // before the start. Tapping the start day again gives a one-day range. Any other tap,
        // including every tap in SINGLE mode or after a finished range, starts over.
        if (selectMode == SelectMode.FREE_RANGE && startDate != null && endDate == null && !day.before(startDate)) {
            endDate = day;
            render();
            if (calendarListener != null) {
                calendarListener.onDateRangeSelected(startDate, endDate);
            }
            return;
        }
        startDate = day;
        endDate = null;
        render();
        if (calendarListener != null) {
            calendarListener.onFirstDateSelected(startDate);
        }
    }

    public final boolean isSelectable(Calendar day) {
        // Both bounds are inclusive.
        return (selectableStart == null || !day.before(selectableStart)) && (selectableEnd == null || !day.after(selectableEnd));
    }

    private void render() {
        removeAllViews();
        Context context = getContext();
        LinearLayout names = new LinearLayout(context);
        // The array is indexed by the Calendar day constants 1 (Sunday) to 7; index 0 is unused.
        String[] shortNames = new DateFormatSymbols().getShortWeekdays();
        Calendar first = dayOf(currentMonth);
        first.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayOfWeek = first.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = cell(context);
            // Rotates from the first day of the week; e.g. with Monday (2) first, i=0 gives
            // (1+0)%7+1 = 2 and i=6 gives (1+6)%7+1 = 1, Sunday.
            name.setText(shortNames[(firstDayOfWeek - 1 + i) % 7 + 1]);
            names.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(names);
        Calendar cursor = (Calendar) first.clone();
        // Backs up to the start of the week that holds day 1, so the leading cells belong to the
        // previous month.
        while (cursor.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
            cursor.add(Calendar.DAY_OF_MONTH, -1);
        }
        int month = first.get(Calendar.MONTH);
        do {
            LinearLayout week = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                final Calendar day = (Calendar) cursor.clone();
                TextView cell = cell(context);
                // Days of the neighbouring months get a blank cell with no click listener.
                if (day.get(Calendar.MONTH) == month) {
                    cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                    boolean selectable = isSelectable(day);
                    cell.setEnabled(selectable);
                    cell.setAlpha(selectable ? 1f : 0.4f);
                    if (isPicked(day)) {
                        cell.setTypeface(null, Typeface.BOLD);
                        cell.setBackgroundColor(Color.LTGRAY);
                    }
                    // day is a per-cell clone, so each listener keeps its own date.
                    cell.setOnClickListener(v -> onDayTapped(day));
                }
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(week);
        } while (cursor.get(Calendar.MONTH) == month);
    }

    private boolean isPicked(Calendar day) {
        if (startDate == null) {
            return false;
        }
        if (endDate == null) {
            return day.equals(startDate);
        }
        // A finished range marks every day from start to end, both ends included.
        return !day.before(startDate) && !day.after(endDate);
    }

    private static TextView cell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        // Converts 8 density-independent pixels of vertical padding to pixels.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        return cell;
    }

    private static Calendar dayOf(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static int monthKey(Calendar calendar) {
        // One number per month, so months compare with < and >; e.g. year 3 with month index 1
        // gives 37.
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }
}
