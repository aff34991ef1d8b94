/*
 * Parcelable week holding a list of Day objects. Equality, hashing and parcelling all delegate to
 * that list, so two weeks are equal only when their days are equal in the same order.
 */
package com.evdedex.lpappointmentscheduler.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import scheduler.WeekCreator;

/**
 * Data class of week containing array of days.
 */
public final class Week implements Parcelable {
    public static final WeekCreator CREATOR = new WeekCreator();
    /**
     * The field is public and not final, so callers may swap or mutate the list. The hash then
     * changes with it, which breaks lookups of a Week already stored in a hash set.
     */
    public ArrayList<Day> days;

    public Week(ArrayList<Day> days) {
        this.days = days;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Week(days=").append(days).append(")").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Week) {
                Week week = (Week) other;
                if (Objects.equals(days, week.days)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return days != null ? days.hashCode() : 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeList writes the size and then each Day through writeValue, which records the class
        // before calling the Day's writeToParcel.
        parcel.writeList(days);
    }
}
