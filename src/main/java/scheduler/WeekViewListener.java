package scheduler;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;
import com.evdedex.lpappointmentscheduler.models.Day;

/**
 * Hears the appointment scheduler's choices: the day picked in the week view and the slot picked
 * in that day's list.
 */
public interface WeekViewListener {
    void onDateSelected(Day day);

    void onSlotSelected(AppointmentSlot slot);
}
