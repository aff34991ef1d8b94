package appointment;

import com.evdedex.lpappointmentscheduler.models.Day;

/**
 * Receives the day picked on a page of the appointment week pager.
 */
public interface AppointmentListener {
    void onDateSelected(Day day);
}
