/*
 * Builds one page per week of the appointment info, filling a row of date views from that week's
 * days and keeping one selected date across pages. g inflates a page, mutes inactive days, wires
 * clicks on active days and restores the selection, while selectDate moves the active state and
 * reports the day to weekView.
 */
package app.appointments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import appointment.AppointmentListener
import appointments.BoolRes
import appointments.ColorRes
import appointments.LayoutRes
import com.evdedex.lpappointmentscheduler.models.Day
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import com.evdedex.lpappointmentscheduler.models.Week
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView
import f0.h_2
import java.util.Objects
import r5.ResponseMap
import v1.a_2

class WeekPagerAdapter(
    private val context: Context,
    private val appointmentInfo: LPAppointmentInfo?,
    private val weekView: AppointmentListener
) : a_2() {
    private var initialSelection = true // first active day of the first week is still to be selected
    /**
     * The date view last marked active. Its date lets a rebuilt page select the matching day
     * again.
     */
    private var selectedDateView: LPAppointmentDateView? = null
    private val rightToLeft =
        context.resources.getBoolean(BoolRes.lp_appointment_is_right_to_left)

    public override fun c(): Int {
        // appointmentInfo and its weeks must be non-null here, or the !! throws.
        return appointmentInfo?.weeks!!.size
    }

    public override fun g(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(LayoutRes.lp_appointment_calendar_week_layout, null, false)
        Objects.requireNonNull(rootView, "rootView")
        val layout = rootView as LinearLayout
        val binding = ResponseMap(layout, layout, 16, null)
        val weekDaysLayout = binding.weekDaysLayout as LinearLayout
        if (rightToLeft) weekDaysLayout.rotationY = 180f
        val week: Week? = appointmentInfo?.weeks?.get(position)
        // Day i goes into child i of the row, so seven days need seven date view children.
        week?.days?.forEachIndexed { i, day: Day ->
            val dateView: LPAppointmentDateView =
                weekDaysLayout.getChildAt(i) as LPAppointmentDateView
            dateView.date = day
            if (!day.isActiveDay) {
                dateView.dateTextView.setTextColor(
                    h_2.b(
                        dateView.context,
                        ColorRes.lp_appointment_week_day_inactive_text_color
                    )
                )
            } else {
                dateView.setClickListener(
                    AppointmentDateClickListener(day, dateView, this)
                )
                if (position == 0 && initialSelection) {
                    // first active day when the pager loads will be selected
                    initialSelection = false
                    selectDate(day, dateView)
                } else if (day === selectedDateView?.date) {
                    selectDate(day, dateView)
                }
            }
        }
        container.addView(binding.root as LinearLayout)
        return binding.root as LinearLayout
    }

    fun selectDate(day: Day, dateView: LPAppointmentDateView) {
        // The old view is cleared before the new one is activated, so selecting the same view
        // twice still leaves it active.
        if (selectedDateView != null) {
            selectedDateView!!.setActive(false)
        }
        dateView.setActive(true)
        selectedDateView = dateView
        weekView.onDateSelected(day)
    }

    override fun a(collection: ViewGroup, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * g returns the page view itself as its key, so identity is the match.
     */
    override fun h(view: View, obj: Any): Boolean {
        return view === obj
    }
}
