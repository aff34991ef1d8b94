// Stand-in for the chat vendor SDK's TimeBundle: a time-to-respond split into days, hours and
// minutes.
package com.evdedex.messaging.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A span of time split into days (b), hours (j) and minutes (k), sent with broadcasts.
 */
public final class TimeBundle implements Parcelable {
    public final long b;
    public final long j;
    public final long k;

    public TimeBundle(long millis) {
        long minutes = millis / 60000L;
        this.b = minutes / (60L * 24L);
        this.j = (minutes / 60L) % 24L;
        this.k = minutes % 60L;
    }

    private TimeBundle(long days, long hours, long minutes) {
        this.b = days;
        this.j = hours;
        this.k = minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(b);
        dest.writeLong(j);
        dest.writeLong(k);
    }

    public static final Creator<TimeBundle> CREATOR = new Creator<TimeBundle>() {
        @Override
        public TimeBundle createFromParcel(Parcel source) {
            return new TimeBundle(source.readLong(), source.readLong(), source.readLong());
        }

        @Override
        public TimeBundle[] newArray(int size) {
            return new TimeBundle[size];
        }
    };
}
