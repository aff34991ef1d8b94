package com.evdedex.lpappointmentscheduler.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.lpappointmentscheduler.models.Day;

import java.util.Calendar;

/**
 * One day of the appointment week pager: shows the day of the month, takes clicks only on active
 * days (those with slots) and is marked while it is the picked day.
 */
public final class LPAppointmentDateView extends LinearLayout {
    public final TextView dateTextView;
    private Day date;

    public LPAppointmentDateView(Context context) {
        this(context, null);
    }

    public LPAppointmentDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        dateTextView = new TextView(context);
        dateTextView.setGravity(Gravity.CENTER);
        addView(dateTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setDate(Day day) {
        this.date = day;
        dateTextView.setText(day == null || day.calendarDay == null ? "" : String.valueOf(day.calendarDay.get(Calendar.DAY_OF_MONTH)));
        setEnabled(day != null && day.isActiveDay);
    }

    public final Day getDate() {
        return date;
    }

    public final void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** Marks (bold, selected) or unmarks this day as the picked day. */
    public final void setActive(boolean active) {
        setSelected(active);
        dateTextView.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        setAlpha(active ? 1f : 0.7f);
    }
}
