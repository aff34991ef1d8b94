/*
 * Builds the appointment scheduler's view model, handing each new model the init info this factory
 * was built with; the overridden c simply forwards to the generic create.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

import viewmodel.AppointmentViewModel;

import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;

/**
 * Makes the appointment scheduler's view model for the scheduler's init info.
 */
public final class ViewModelFactory implements s0_2 {
    public final LPAppointmentInfo appointmentInfo;

    public ViewModelFactory(LPAppointmentInfo appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }

    @Override
    public q0_2 c(Class modelClass) {
        return create(modelClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom lets a request for AppointmentViewModel or any of its supertypes, such
        // as ViewModel itself, receive the scheduler's model.
        if (modelClass.isAssignableFrom(AppointmentViewModel.class)) {
            return (T) new AppointmentViewModel(appointmentInfo);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
