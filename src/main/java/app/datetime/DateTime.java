package app.datetime;

import java.util.Calendar;
import java.util.Date;

/**
 * A calendar day picked on a date filter: year, month (1 to 12) and day of month. The presenters
 * work with Joda dates: {@link #toJoda} gives the start of this day in the default zone.
 */
public final class DateTime {

    public final int year;
    public final int month;
    public final int day;

    /** Today. */
    public DateTime() {
        Calendar now = Calendar.getInstance();
        this.year = now.get(Calendar.YEAR);
        this.month = now.get(Calendar.MONTH) + 1;
        this.day = now.get(Calendar.DAY_OF_MONTH);
    }

    public DateTime(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The month, 1 to 12 (the transactions screen's name for getMonth). */
    public int getMonthOfYear() {
        return month;
    }

    /** The day of the month (the transactions screen's name for getDay). */
    public int getDayOfMonth() {
        return day;
    }

    /** The same day one month earlier: the start of the history range that ends on this day. */
    public DateTime minusPeriod() {
        Calendar calendar = toCalendar();
        calendar.add(Calendar.MONTH, -1);
        return new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public DateTime copy() {
        return new DateTime(year, month, day);
    }

    /** The start of this day, local time. */
    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public Date toDate() {
        return toCalendar().getTime();
    }

    public org.joda.time.DateTime toJoda() {
        return new org.joda.time.DateTime(year, month, day, 0, 0);
    }
}
