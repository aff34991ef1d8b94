/*
 * Turns week paging into a displayed date. When a is called with a page position, it reads the
 * week at that index from the week view's appointment info. It formats that week's first day with
 * a localized format string and sets the text as the view model's weekDate value. The view model
 * is the week view's listener field, cast to AppointmentViewModel; b and c do nothing.
 */
package appointment;

import android.content.Context;

import androidx.appcompat.app.z_2;

import com.evdedex.lpappointmentscheduler.models.Day;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;
import com.evdedex.lpappointmentscheduler.models.Week;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView;

import java.util.Calendar;

import appointments.StringRes;

import sj.d_2;

import v1.i_2;

import viewmodel.AppointmentViewModel;

public final class WeekPageChangeListener implements i_2 {
    public final LPAppointmentWeekView weekView;

    @Override // v1.i_2
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
        LPAppointmentInfo appointmentInfo = this.weekView.appointmentInfo;
        if (appointmentInfo != null) {
            // position must be a valid index into weeks; otherwise the list's own bounds check
            // throws.
            Object weekItem = appointmentInfo.weeks.get(position);
            d_2.g(weekItem, "lpAppointmentInfo.visibleWeeks[position]");
            Week week = (Week) weekItem;
            AppointmentViewModel viewModel = (AppointmentViewModel) this.weekView.listener;
            if (viewModel != null) {
                // Only the first day is formatted, so the label always shows the day the week
                // starts on.
                Calendar calendar = ((Day) week.days.get(0)).calendarDay;
                Context context = this.weekView.getContext();
                d_2.g(context, "context");
                String string = context.getResources().getString(StringRes.lp_appointment_week_date_format);
                d_2.g(string, "context.resources.getStr…intment_week_date_format)");
                Context formatContext = this.weekView.getContext();
                d_2.g(formatContext, "context");
                // Both the format pattern and the context come from the week view, so the label
                // follows the view's resources and locale.
                String weekDate = z_2.g(calendar, string, formatContext);
                viewModel.weekDate.setValue(weekDate);
                return;
            }
            // Reached when the listener is null; if d_2.P returns, the following throw null raises
            // a NullPointerException.
            d_2.P("viewModel");
            throw null;
        }
        // Same ending when the week view has no appointment info.
        d_2.P("lpAppointmentInfo");
        throw null;
    }

    @Override // v1.i_2
    public final void b(int state) {
    }

    @Override // v1.i_2
    public final void c(int position) {
    }

    public WeekPageChangeListener(LPAppointmentWeekView lPAppointmentWeekView) {
        this.weekView = lPAppointmentWeekView;
    }
}
