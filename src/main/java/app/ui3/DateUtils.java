/*
 * Static helpers for converting, parsing and formatting dates with both java.text and Joda-Time.
 * On bad input the parsers log or swallow the exception and return null or an empty string, so
 * callers test the result instead of catching. The formatters are shared static instances. The
 * public non-final ones can be reassigned, and the history presenter falls back to toString when
 * isoOffsetFormatter is null.
 */
package app.ui3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.base.AbstractInstant;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import logging.Logger;

/**
 * Used for date related conversions
 */

public abstract class DateUtils {

    private static final SimpleDateFormat birthDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * The quoted 'Z' is a literal letter, so this formatter neither prints nor reads an offset and
     * works in the default zone.
     */
    public static final SimpleDateFormat isoUtcSimpleFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    private static final SimpleDateFormat utcSimpleFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    private static final SimpleDateFormat actualDateFormatter1 = new SimpleDateFormat("dd/MM/yy – HH:mm", Locale.getDefault());
    private static final SimpleDateFormat longDateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat displayShortDateTimeformat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private static final DateTimeFormatter dateMedTimeSecsFormat =
            DateTimeFormat.forPattern("dd/MM/yy – HH:mm:ss").withLocale(Locale.getDefault());
    public static DateTimeFormatter shortDateTimeFormatter =
            DateTimeFormat.forPattern("dd/MM/yy – HH:mm").withLocale(Locale.getDefault());
    private static final DateTimeFormatter displayFullDateFormatter =
            DateTimeFormat.forPattern("dd-MM-yyyy").withLocale(Locale.getDefault());
    public static DateTimeFormatter isoUtcFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final DateTimeFormatter longDateFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter longDateFormatter2 =
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Unquoted Z prints the numeric offset, such as +0300, so a formatted instant keeps its zone.
     */
    public static DateTimeFormatter isoOffsetFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final DateTimeFormatter actualDateFormatter =
            DateTimeFormat.forPattern("yyMMdd");
    private static final DateTimeFormatter displayLongDateFormatter =
            DateTimeFormat.forPattern("MMMM dd, yyyy");
    private static final DateTimeFormatter dateTimeFormatter =
            DateTimeFormat.forPattern("dd/MM/yy – HH:mm");
    private static final DateTimeFormatter actualDateFormatter2 =
            DateTimeFormat.forPattern("dd/MM/yy").withLocale(Locale.getDefault());
    /**
     * Joda treats .000 as literal text, so milliseconds always print as .000 and parsing expects
     * those characters.
     */
    public static DateTimeFormatter isoMillisFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.000'Z'").withLocale(Locale.getDefault());
    private static final DateTimeFormatter actualDateFormatter3 =
            DateTimeFormat.forPattern("dd/MM/yy HH:mm").withLocale(Locale.getDefault());
    private static final DateTimeFormatter timezoneFormatter =
            DateTimeFormat.forPattern("Z").withLocale(Locale.getDefault());
    private static final SimpleDateFormat shortDateSimpleFormatter =
            new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
    private static final SimpleDateFormat birthDateFormatter2 =
            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    public static SimpleDateFormat standardBirthDateFormatter =
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public static SimpleDateFormat postDateFormatter =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final DateTimeFormatter plainLongDateFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.0");

    public static Calendar toCalendar(Date date) {
        // A null date leaves the Calendar at the current time in the default zone and locale.
        Calendar cal = Calendar.getInstance();

        if (date != null)
            cal.setTime(date);

        return cal;
    }

    public static Date parseBirthDate(String dateStr) {
        try {
            // Default lenient parsing rolls out-of-range fields over, so day 32 moves into the
            // next month. Null or unparseable input is logged and gives null.
            return standardBirthDateFormatter.parse(dateStr);
        } catch (Exception e) {
            Logger.error("Get birthdate error: " + e);
            return null;
        }
    }

    //Parses a birth date in yyyy-MM-dd form
    public static Date parseBirthDatePost(String dateStr) {
        try {
            // Follows the same null-on-failure rule as parseBirthDate, using the shared
            // postDateFormatter.
            return postDateFormatter.parse(dateStr);
        } catch (Exception e) {
            Logger.error("getBirthDatePost error: " + e);
            return null;
        }
    }

    public static boolean isAtLeastAge(Date date, int age) {
        if (date == null) {
            return false;
        }
        Calendar dob = Calendar.getInstance();
        dob.setTime(date);
        Calendar today = Calendar.getInstance();
        // Starts from the year difference and takes one off while this year's birthday is still
        // ahead. Example: born on month 6 day 15 and checked on month 6 day 10 of a year 18 later
        // gives 17, so isAtLeastAge(date, 18) is false.
        int age1 = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
            age1--;
        } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            age1--;
        }
        return age1 >= age;
    }

    public static String formatParsedDateTime(String str, DateTimeFormatter formatter) {
        String ret = "";

        DateTime parsed;
        try {
            // A null formatter or unparseable text lands in the catch and yields the empty string.
            parsed = formatter.parseDateTime(str);
        } catch (Exception e) {
            parsed = null;
        }

        if (parsed != null) {
            // If the timezones are different, keep the local fields and move them to UTC
            DateTimeZone current = DateTimeUtils.getZone(DateTimeZone.UTC);
            DateTimeZone default_ = DateTimeUtils.getZone(parsed.getZone());

            if (current != default_) {
                // Example: 10:00 parsed in a +0300 zone becomes 10:00 UTC, then prints as 13:00
                // once moved to a +0300 default zone below.
                long instant = default_.getMillisKeepLocal(current, parsed.getMillis());
                parsed = new DateTime(instant, parsed.getChronology().withZone(current));
            }

            parsed = parsed.withZone(DateTimeZone.getDefault());
            // Uses the same dd/MM/yy – HH:mm layout as shortDateTimeFormatter.
            ret = parsed.toString("dd/MM/yy – HH:mm");
        }

        return ret;
    }

    public static Date parseDateOrNull(String string, DateTimeFormatter formatter) {
        // Null, empty and whitespace-only strings return null without touching the formatter.
        if (!ValueUtils.isNotBlank(string)) return null;
        Date ret;

        AbstractInstant parsed;

        try {
            parsed = formatter.parseDateTime(string);
        } catch (Exception e) {
            parsed = null;
        }

        if (parsed != null) {
            ret = parsed.toDate();
        } else {
            ret = null;
        }

        return ret;
    }

    /**
     * Convert UNIX timestamp to {@link DateTime}.
     *
     * If the timestamp is shorter than 13 digits it is taken as seconds
     * and multiplied by 1000 to get milliseconds
     *
     * @param timestamp UNIX timestamp
     */
    public static DateTime toDateTime(Long timestamp) {
        // Convert seconds to milliseconds if needed
        if (timestamp != null && timestamp.toString().length() < 13) {
            // The check counts characters of the decimal string. A 10-digit seconds value is
            // multiplied, while a 13-digit millisecond value passes unchanged.
            timestamp *= 1000;
        }
        return new DateTime(timestamp).withZone(DateTimeZone.getDefault());
    }

    public static String formatBirthDate(DateTime dateTime) {
        // Null gives an empty string rather than throwing.
        return dateTime != null ? dateTime.toString("dd/MM/yyyy") : "";
    }

    public static String padTwoDigits(int n) {
        // Values below 10 get a leading zero: 7 gives 07, while 12 stays 12.
        return n < 10 ? "0" + n : n + "";
    }

}
