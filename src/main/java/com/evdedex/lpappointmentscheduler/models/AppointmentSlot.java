/*
 * Immutable value for one appointment slot: its type, id, start and end times, and display text,
 * which can be written into and rebuilt from an Android Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. Equality and hashing use only type, id,
 * startTime and endTime, so two slots that differ only in title, description or image URL count as
 * the same slot.
 */
package com.evdedex.lpappointmentscheduler.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import scheduler.AppointmentSlotCreator;

/**
 * Data class for time slot attributes.
 */
public final class AppointmentSlot implements Parcelable {
    public static final AppointmentSlotCreator CREATOR = new AppointmentSlotCreator();
    public final String type;
    public final String id;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String description;
    public final String imageURL;

    public AppointmentSlot(String type, String id, long startTime, long endTime, String title, String description,
            String imageURL) {
        this.type = type;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.description = description;
        this.imageURL = imageURL;
    }

    /**
     * The read order must match writeToParcel: two strings, two longs, then three strings.
     * Reordering either side shifts every later field.
     */
    public AppointmentSlot(Parcel parcel) {
        this(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString());
    }

    @Override
    public final String toString() {
        return new StringBuilder("AppointmentSlot(type=").append(type).append(", id=").append(id)
                .append(", startTime=").append(startTime).append(", endTime=").append(endTime)
                .append(", title=").append(title).append(", description=").append(description)
                .append(", imageURL=").append(imageURL).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeString(id);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(imageURL);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AppointmentSlot) {
            AppointmentSlot slot = (AppointmentSlot) other;
            // Title, description and imageURL are ignored here, matching hashCode, which keeps
            // equal slots in the same hash bucket.
            return Objects.equals(slot.type, type) && Objects.equals(slot.id, id)
                    && slot.startTime == startTime && slot.endTime == endTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = (type != null ? type.hashCode() : 0) * 31;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        // A 64-bit time is folded into 32 bits by XOR of its high and low halves, the same folding
        // Long.hashCode uses. A time of 1 gives 1, and a time of 2^32 gives 1 as well.
        result = (result + (int) (startTime ^ startTime >>> 32)) * 31;
        return result + (int) (endTime ^ endTime >>> 32);
    }
}
