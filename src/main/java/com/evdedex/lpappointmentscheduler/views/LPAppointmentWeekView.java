/*
 * LinearLayout for the scheduler's week view. As an AppointmentListener it receives date
 * selections and passes them on to an optional WeekViewListener. The ViewPager, appointment info
 * and listener are public fields that other code assigns.
 */
package com.evdedex.lpappointmentscheduler.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evdedex.lpappointmentscheduler.models.Day;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;

import appointment.AppointmentListener;

import appointments.Bools;

import scheduler.WeekViewListener;

/**
 * Week view of the appointment scheduler.
 */
public final class LPAppointmentWeekView extends LinearLayout implements AppointmentListener {
    public final String tag = LPAppointmentWeekView.class.getSimpleName();
    /**
     * Read once per instance, after the LinearLayout constructor has run, so getResources already
     * works. A later configuration change does not update this value.
     */
    public final boolean isRightToLeft = getResources().getBoolean(Bools.lp_appointment_is_right_to_left);
    public ViewPager viewPager;
    public LPAppointmentInfo appointmentInfo;
    public WeekViewListener listener;

    /** A day was picked on a page of the week pager: the listener (the view model) hears it. */
    @Override
    public final void onDateSelected(Day day) {
        // With no listener set, the selection is silently dropped.
        if (listener != null) {
            listener.onDateSelected(day);
        }
    }

    public LPAppointmentWeekView(Context context) {
        super(context);
    }

    public LPAppointmentWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LPAppointmentWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
