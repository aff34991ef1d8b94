/*
 * Answers whether a millisecond timestamp falls today or yesterday, by the device's calendar and
 * time zone, and formats a voice message's length as minutes and seconds.
 */
package playback;

import java.util.Calendar;
import java.util.Locale;

/** Day tests for the conversation's date headers and the length label of voice messages. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static boolean isToday(long time) {
        return daysAgo(time) == 0;
    }

    public static boolean isYesterday(long time) {
        return daysAgo(time) == 1;
    }

    /**
     * Steps a copy of the time forward one calendar day at a time until it matches today's year
     * and day of year, giving 0, 1, or 2 for two or more days ago. A time later than now gives -1,
     * so neither test holds.
     */
    private static int daysAgo(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        int days = 0;
        Calendar day = (Calendar) then.clone();
        if (day.after(now)) {
            return -1;
        }
        while (day.get(Calendar.YEAR) != now.get(Calendar.YEAR) || day.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            days++;
            if (days > 1) {
                return days;
            }
        }
        return days;
    }

    /** Milliseconds as mm:ss (for example 75000 gives "01:15"). */
    public static String formatDuration(int millis) {
        // Negative lengths count as zero; minutes do not roll into hours, so 3,700,000 ms gives
        // "61:40".
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
