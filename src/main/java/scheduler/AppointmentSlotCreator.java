package scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;

/**
 * Rebuilds an AppointmentSlot from a Parcel in the order AppointmentSlot writes it.
 */
public final class AppointmentSlotCreator implements Parcelable.Creator<AppointmentSlot> {
    @Override
    public AppointmentSlot createFromParcel(Parcel parcel) {
        return new AppointmentSlot(parcel);
    }

    @Override
    public AppointmentSlot[] newArray(int size) {
        return new AppointmentSlot[size];
    }
}
