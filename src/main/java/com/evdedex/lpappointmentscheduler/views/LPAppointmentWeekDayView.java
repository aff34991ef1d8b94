/*
 * Builds seven equal-width labels once, at construction time. Each label holds the short week day
 * name in the default locale, starting at the locale's first day of the week and moving one day
 * per label. The names are not rebuilt later.
 */
package com.evdedex.lpappointmentscheduler.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The row of week day names above the appointment week pager, starting at the locale's first day
 * of the week.
 */
public final class LPAppointmentWeekDayView extends LinearLayout {

    public LPAppointmentWeekDayView(Context context) {
        this(context, null);
    }

    public LPAppointmentWeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Setting DAY_OF_WEEK moves within the current week, so the labels come out in locale
        // order; e.g. Mon to Sun where weeks start on Monday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(format.format(calendar.getTime()));
            addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
