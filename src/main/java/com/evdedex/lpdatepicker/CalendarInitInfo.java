package com.evdedex.lpdatepicker;

import android.os.Parcel;
import android.os.Parcelable;

import datepicker.CalendarInitInfoCreator;

import enums.EnumValues;

/**
 * Data class of init info for calendar, pass by client to calendar for different display and result.
 */
public final class CalendarInitInfo implements Parcelable {
    public final int type;
    public final String title;
    public final long startTime;
    public final long endTime;
    public final String dateFormat;
    public static final CalendarInitInfoCreator CREATOR;

    public CalendarInitInfo(String type, String title, long startTime, long endTime, String dateFormat) {
        // The hash comparison only precedes the string comparison. Only exactly "range" gives 1,
        // any other string gives 2, and a null type throws NullPointerException.
        this.type = type.hashCode() == 108280125 ? (type.equals("range") ? 1 : 2) : 2;
        this.title = title;
        this.startTime = startTime;
        // An end equal to the start is kept. Only a strictly earlier end is replaced, so startTime
        // 0 gets endTime 4,730,400,000,000 (150 × 365 × 86,400,000 ms).
        if (endTime < startTime) {
            // 150 years of 365 days after the start
            endTime = startTime + 4730400000000L;
        }
        this.endTime = endTime;
        this.dateFormat = dateFormat;
    }

    static {
        CREATOR = new CalendarInitInfoCreator();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor indexes EnumValues.values(2) with this ordinal, so both sides must
        // use the same mapping.
        parcel.writeInt(EnumValues.ordinal(type));
        parcel.writeString(title);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeString(dateFormat);
    }

    public CalendarInitInfo(Parcel parcel) {
        type = EnumValues.values(2)[parcel.readInt()];
        String readTitle = parcel.readString();
        // A missing title becomes empty, but a missing dateFormat throws below. The
        // end-before-start adjustment is not reapplied, so the values are taken as written.
        title = readTitle == null ? "" : readTitle;
        startTime = parcel.readLong();
        endTime = parcel.readLong();
        String readDateFormat = parcel.readString();
        if (readDateFormat == null) {
            throw new NullPointerException();
        }
        dateFormat = readDateFormat;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
