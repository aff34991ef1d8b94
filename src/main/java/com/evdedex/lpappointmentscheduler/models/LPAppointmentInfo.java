/*
 * Builds the scheduler's model either from a JSON slot list (fromJson) or from a Parcel (CREATOR).
 * In both paths the constructor derives weeks from the slots through buildWeeks, so weeks is never
 * parcelled and is rebuilt on every restore. buildWeeks and slotsOf both match slots to days
 * through sameDay. writeToParcel and createFromParcel must keep the same field order: slots,
 * hideImages, hideTitles, title, brandId, then selectedSlot.
 */
package com.evdedex.lpappointmentscheduler.models;

import android.os.Parcel;
import android.os.Parcelable;

import brand.BrandConfig;
import scheduler.WeekViewListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * What the appointment scheduler shows: the offered slots, the weeks from the first slot's week
 * to the last slot's week (a day is active when a slot starts on it), whether slot images and
 * titles are hidden, and the slot the consumer picked. The brand config and the selection
 * listener are not parcelled; they live as long as the conversation screen that opened the
 * scheduler.
 */
public final class LPAppointmentInfo implements Parcelable {
    public static final Parcelable.Creator<LPAppointmentInfo> CREATOR = new Parcelable.Creator<LPAppointmentInfo>() {
        @Override
        public LPAppointmentInfo createFromParcel(Parcel parcel) {
            ArrayList<AppointmentSlot> slots = new ArrayList<>();
            // Reads fields in exactly the order writeToParcel wrote them; changing one side
            // without the other shifts every later field.
            parcel.readTypedList(slots, AppointmentSlot.CREATOR);
            // Each boolean travels as one byte, and any nonzero byte reads as true.
            boolean hideImages = parcel.readByte() != 0;
            boolean hideTitles = parcel.readByte() != 0;
            String title = parcel.readString();
            String brandId = parcel.readString();
            // brandConfig is null after a restore, and the constructor rebuilds weeks from the
            // restored slots.
            LPAppointmentInfo info = new LPAppointmentInfo(slots, hideImages, hideTitles, title, brandId, null);
            // Read after construction because the constructor does not take it; it stays null when
            // null was written.
            info.selectedSlot = parcel.readParcelable(AppointmentSlot.class.getClassLoader());
            return info;
        }

        @Override
        public LPAppointmentInfo[] newArray(int size) {
            return new LPAppointmentInfo[size];
        }
    };

    /**
     * sameDay reads each slot's startTime as epoch milliseconds.
     */
    public final ArrayList<AppointmentSlot> slots;
    /**
     * Derived in the constructor from slots and left out of the parcel.
     */
    public final ArrayList<Week> weeks;
    public final boolean hideImages;
    public final boolean hideTitles;
    public final String title;
    public final String brandId;
    /**
     * The only parcelled field that can change after construction; it is written last.
     */
    public AppointmentSlot selectedSlot;
    /**
     * Left out of writeToParcel, so it is null after unparcelling.
     */
    public transient BrandConfig brandConfig;
    public transient WeekViewListener listener;

    public LPAppointmentInfo(ArrayList<AppointmentSlot> slots, boolean hideImages, boolean hideTitles, String title,
                             String brandId, BrandConfig brandConfig) {
        this.slots = slots;
        this.hideImages = hideImages;
        this.hideTitles = hideTitles;
        this.title = title;
        this.brandId = brandId;
        this.brandConfig = brandConfig;
        // Computed once from the list passed in; later edits to slots do not update weeks.
        this.weeks = buildWeeks(slots);
    }

    /**
     * Reads a "scheduleSlotList" element: "slots" holds {id, start, end (seconds), title,
     * description, imageUrl}; "title", "hideImages" and "hideTitles" are optional.
     */
    public static LPAppointmentInfo fromJson(JSONObject json, BrandConfig brandConfig) {
        ArrayList<AppointmentSlot> slots = new ArrayList<>();
        JSONArray array = json.optJSONArray("slots");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject slot = array.optJSONObject(i);
                if (slot == null) {
                    continue;
                }
                // A missing end reads as 0, and a zero or negative end stays 0 instead of being
                // scaled; e.g. end 3600 becomes 3600000 ms, while end -5 becomes 0.
                long end = slot.optLong("end", 0L);
                // start has no default, so a missing start gives 0. Both start and end go from
                // seconds to milliseconds, and type falls back to scheduleSlot.
                slots.add(new AppointmentSlot(slot.optString("type", "scheduleSlot"), slot.optString("id"),
                        slot.optLong("start") * 1000L, end > 0 ? end * 1000L : 0L,
                        slot.optString("title", null), slot.optString("description", null), slot.optString("imageUrl", null)));
            }
        }
        // Without a brand config, brandId stays null.
        String brandId = brandConfig != null ? brandConfig.brandId : null;
        return new LPAppointmentInfo(slots, json.optBoolean("hideImages", false), json.optBoolean("hideTitles", false),
                json.optString("title", null), brandId, brandConfig);
    }

    public final BrandConfig getBrandConfig() {
        return brandConfig;
    }

    /** The slots that start on the given day, in the order they were offered. */
    public final ArrayList<AppointmentSlot> slotsOf(Day day) {
        ArrayList<AppointmentSlot> result = new ArrayList<>();
        // A missing day or calendar day gives an empty list, not null.
        if (day == null || day.calendarDay == null) {
            return result;
        }
        for (AppointmentSlot slot : slots) {
            if (sameDay(day.calendarDay, slot.startTime)) {
                result.add(slot);
            }
        }
        return result;
    }

    public static boolean sameDay(Calendar day, long time) {
        // The slot time is read in the day's own time zone, so both sides of the check split days
        // the same way; YEAR plus DAY_OF_YEAR then picks out one calendar day.
        Calendar other = Calendar.getInstance(day.getTimeZone());
        other.setTimeInMillis(time);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole weeks (first day of the week as the locale has it) covering every slot. */
    public static ArrayList<Week> buildWeeks(ArrayList<AppointmentSlot> slots) {
        ArrayList<Week> weeks = new ArrayList<>();
        if (slots == null || slots.isEmpty()) {
            return weeks;
        }
        // Only start times set the range; end times play no part.
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        for (AppointmentSlot slot : slots) {
            first = Math.min(first, slot.startTime);
            last = Math.max(last, slot.startTime);
        }
        // Uses the default time zone and locale, so day boundaries and the first day of the week
        // follow the device settings.
        Calendar cursor = Calendar.getInstance();
        cursor.setTimeInMillis(first);
        startOfDay(cursor);
        // Steps back at most six days; e.g. a first slot on a Wednesday, with weeks starting on
        // Sunday, moves back three days.
        while (cursor.get(Calendar.DAY_OF_WEEK) != cursor.getFirstDayOfWeek()) {
            cursor.add(Calendar.DAY_OF_MONTH, -1);
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(last);
        startOfDay(end);
        // Each pass adds a full seven-day week and moves cursor seven days on, so the loop ends
        // after the week that holds the last slot's day. For example, slots on a Wednesday and the
        // following Monday, with weeks starting on Sunday, give two weeks.
        while (!cursor.after(end)) {
            ArrayList<Day> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                // Cloned so each Day keeps its own Calendar while cursor moves on.
                Calendar day = (Calendar) cursor.clone();
                boolean active = false;
                // Scans every slot for every day, so the cost is days times slots.
                for (AppointmentSlot slot : slots) {
                    if (sameDay(day, slot.startTime)) {
                        active = true;
                        break;
                    }
                }
                days.add(new Day(day, active));
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.add(new Week(days));
        }
        return weeks;
    }

    private static void startOfDay(Calendar calendar) {
        // Clearing the time of day lets cursor and end compare by day alone in the after check.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(slots);
        parcel.writeByte(hideImages ? (byte) 1 : (byte) 0);
        parcel.writeByte(hideTitles ? (byte) 1 : (byte) 0);
        parcel.writeString(title);
        parcel.writeString(brandId);
        // Written last because createFromParcel reads it only after building the object.
        parcel.writeParcelable(selectedSlot, flags);
    }
}
