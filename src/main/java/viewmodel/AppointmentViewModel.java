package viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import appointments.StringRes;
import brand.BrandConfig;
import messaging.logging.AppLogger;
import scheduler.WeekViewListener;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;
import com.evdedex.lpappointmentscheduler.models.Day;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * State of the appointment scheduler screen: the header title, the picked day's date, the label
 * of the visible week, the picked day's slots, the picked slot and whether confirm is allowed.
 * Picking a day shows its slots and clears the picked slot; picking a slot allows confirm.
 */
public final class AppointmentViewModel extends ViewModel implements WeekViewListener {
    public final LPAppointmentInfo appointmentInfo;
    public final MutableLiveData<String> headerTitle = new MutableLiveData<>();
    public final MutableLiveData<String> headerDate = new MutableLiveData<>();
    public final MutableLiveData<String> weekDate = new MutableLiveData<>();
    public final MutableLiveData<Boolean> confirmButtonEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<List<AppointmentSlot>> appointmentSlots = new MutableLiveData<>();
    public final MutableLiveData<AppointmentSlot> selectedSlot = new MutableLiveData<>();

    public AppointmentViewModel(LPAppointmentInfo appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
        appointmentInfo.listener = this;
        if (appointmentInfo.title != null) {
            headerTitle.setValue(appointmentInfo.title);
        }
        if (appointmentInfo.selectedSlot != null) {
            selectedSlot.setValue(appointmentInfo.selectedSlot);
            confirmButtonEnabled.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void onDateSelected(Day day) {
        AppLogger.debug("AppointmentViewModel", "onDateSelected: " + day);
        headerDate.setValue(formatDay(day));
        appointmentSlots.setValue(appointmentInfo.slotsOf(day));
        AppointmentSlot picked = appointmentInfo.selectedSlot;
        if (picked != null && !LPAppointmentInfo.sameDay(day.calendarDay, picked.startTime)) {
            appointmentInfo.selectedSlot = null;
            selectedSlot.setValue(null);
            confirmButtonEnabled.setValue(Boolean.FALSE);
        }
    }

    @Override
    public void onSlotSelected(AppointmentSlot slot) {
        AppLogger.debug("AppointmentViewModel", "onSlotSelected: " + slot);
        appointmentInfo.selectedSlot = slot;
        selectedSlot.setValue(slot);
        confirmButtonEnabled.setValue(slot != null);
    }

    /** The day in the scheduler's date format, or the locale's long date without a context. */
    public final String formatDay(Day day) {
        BrandConfig brandConfig = appointmentInfo.getBrandConfig();
        Context context = brandConfig != null ? brandConfig.contextReference.get() : null;
        DateFormat format = context != null
                ? new SimpleDateFormat(context.getString(StringRes.lp_appointment_date_format), Locale.getDefault())
                : DateFormat.getDateInstance(DateFormat.LONG);
        return format.format(day.calendarDay.getTime());
    }
}
