/*
 * Value pairing a Calendar date with a flag for whether that day is active, parcelable for
 * Android. Equality and hashing both use the two fields.
 */
package com.evdedex.lpappointmentscheduler.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Objects;

import scheduler.DayCreator;

/**
 * Data class of day own attributes.
 */
public final class Day implements Parcelable {
    public static final DayCreator CREATOR = new DayCreator();
    public final Calendar calendarDay;
    public final boolean isActiveDay;

    public Day(Calendar calendarDay, boolean isActiveDay) {
        this.calendarDay = calendarDay;
        this.isActiveDay = isActiveDay;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Day(calendarDay=").append(calendarDay).append(", isActiveDay=")
                .append(isActiveDay).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeValue writes a type tag before the Calendar, which is serialized as a Serializable.
        // The flag then follows as one byte: 1 when active and 0 otherwise.
        parcel.writeValue(calendarDay);
        parcel.writeByte(isActiveDay ? (byte) 1 : (byte) 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // An identity match returns true at once. Otherwise the other object must be a Day with an
        // equal calendar (both may be null) and the same flag.
        if (this != other) {
            if (other instanceof Day) {
                Day day = (Day) other;
                if (Objects.equals(calendarDay, day.calendarDay) && isActiveDay == day.isActiveDay) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (calendarDay != null ? calendarDay.hashCode() : 0) * 31;
        return result + (isActiveDay ? 1 : 0);
    }
}
