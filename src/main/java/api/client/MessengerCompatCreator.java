/*
 * Parcelable creator that wraps the parcel's strong binder in a MessengerCompat, returning null
 * when the parcel holds no binder, and makes MessengerCompat-typed arrays of the requested size.
 */
package api.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.iid.MessengerCompat;

public final class MessengerCompatCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        if (binder != null) {
            return new MessengerCompat(binder);
        }
        return null;
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessengerCompat[i];
    }
}
