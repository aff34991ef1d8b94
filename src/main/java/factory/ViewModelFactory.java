package factory;

import androidx.lifecycle.ViewModel;

import viewmodel.AppointmentViewModel;

import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;

/**
 * Makes the appointment scheduler's view model for the scheduler's init info.
 */
public final class ViewModelFactory {
    public final LPAppointmentInfo appointmentInfo;

    public ViewModelFactory(LPAppointmentInfo appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(AppointmentViewModel.class)) {
            return (T) new AppointmentViewModel(appointmentInfo);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
