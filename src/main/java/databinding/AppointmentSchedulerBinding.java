/*
 * Keeps the views of one inflated layout in final fields, all handed in through the constructor.
 * No view lookup happens here, so the set of views never changes after construction.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.lpappointmentscheduler.views.CustomButton;
import com.evdedex.lpappointmentscheduler.views.CustomTextView;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView;

/**
 * The views of the appointment scheduler layout (appointment_scheduler_fragment).
 */
public final class AppointmentSchedulerBinding {
    public final ConstraintLayout root;
    public final RecyclerView appointmentList;
    public final LPAppointmentWeekView appointmentWeekView;
    public final CustomButton buttonConfirm;
    public final ImageView closeButton;
    public final CustomTextView headerDate;
    public final CustomTextView headerTitle;
    public final CustomTextView weekDateView;

    /**
     * Arguments are taken by position, and three of them share the CustomTextView type, so
     * swapping headerDate, headerTitle or weekDateView still compiles but binds the wrong view.
     */
    public AppointmentSchedulerBinding(ConstraintLayout root, RecyclerView appointmentList, LPAppointmentWeekView appointmentWeekView,
                                       CustomButton buttonConfirm, ImageView closeButton, CustomTextView headerDate,
                                       CustomTextView headerTitle, CustomTextView weekDateView) {
        this.root = root;
        this.appointmentList = appointmentList;
        this.appointmentWeekView = appointmentWeekView;
        this.buttonConfirm = buttonConfirm;
        this.closeButton = closeButton;
        this.headerDate = headerDate;
        this.headerTitle = headerTitle;
        this.weekDateView = weekDateView;
    }
}
