/*
 * Lets Android rebuild a CalendarInitInfo by handing the Parcel to its Parcel constructor, and
 * makes empty typed arrays for bulk unparcelling.
 */
package datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.lpdatepicker.CalendarInitInfo;

/**
 * Rebuilds the date picker's init info from a Parcel.
 */
public final class CalendarInitInfoCreator implements Parcelable.Creator<CalendarInitInfo> {
    @Override
    public CalendarInitInfo createFromParcel(Parcel parcel) {
        return new CalendarInitInfo(parcel);
    }

    @Override
    public CalendarInitInfo[] newArray(int size) {
        return new CalendarInitInfo[size];
    }
}
