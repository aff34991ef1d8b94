// Stand-in for Parceler (TypeRangeParcelConverter under its shrunk name m0_2: e = toParcel, m = fromParcel).
package org.parceler;

import android.os.Parcel;

/** Writes a value to a parcel (e) and reads it back (m). */
public interface m0_2 {
    void e(Object value, Parcel destination);

    Object m(Parcel source);
}
