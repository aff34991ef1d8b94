package scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.lpappointmentscheduler.models.Day;

import java.util.Calendar;

/**
 * Rebuilds a Day from a Parcel: its Calendar (written as a value), then one byte, 1 for an active
 * day.
 */
public final class DayCreator implements Parcelable.Creator<Day> {
    @Override
    public Day createFromParcel(Parcel parcel) {
        Calendar calendar = (Calendar) parcel.readValue(Calendar.class.getClassLoader());
        return new Day(calendar, parcel.readByte() != 0);
    }

    @Override
    public Day[] newArray(int size) {
        return new Day[size];
    }
}
