package scheduler;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.lpappointmentscheduler.models.Day;
import com.evdedex.lpappointmentscheduler.models.Week;

import java.util.ArrayList;

/**
 * Rebuilds a Week from a Parcel: the list of its days written with writeList.
 */
public final class WeekCreator implements Parcelable.Creator<Week> {
    @Override
    public Week createFromParcel(Parcel parcel) {
        ArrayList days = new ArrayList();
        parcel.readList(days, Day.class.getClassLoader());
        return new Week(days);
    }

    @Override
    public Week[] newArray(int size) {
        return new Week[size];
    }
}
