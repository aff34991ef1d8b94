/*
 * Click handler for one date cell: a tap passes the day and date view captured at construction to
 * the week pager adapter's selectDate, and the adapter decides how the selection changes.
 */
package app.appointments;

import android.view.View;

import com.evdedex.lpappointmentscheduler.models.Day;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView;

public final class AppointmentDateClickListener implements View.OnClickListener {
    public final Day day;
    public final LPAppointmentDateView dateView;
    public final WeekPagerAdapter adapter;

    @Override
    public final void onClick(View view) {
        this.adapter.selectDate(this.day, this.dateView);
    }

    public AppointmentDateClickListener(Day day, LPAppointmentDateView dateView, WeekPagerAdapter adapter) {
        this.day = day;
        this.dateView = dateView;
        this.adapter = adapter;
    }
}
