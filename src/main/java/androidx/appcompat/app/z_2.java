package androidx.appcompat.app;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The date helpers of the date picker and the appointment scheduler (the app's compiled Kotlin
 * file functions): calendars from times, month names, the months a range offers and date
 * formatting in the current locale.
 */
public final class z_2 {

    private z_2() {
    }

    /** A calendar set to the given time. */
    public static Calendar e(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    /** The twelve month names of the current locale, January first. */
    public static List<String> n(Context context) {
        String[] names = new DateFormatSymbols(locale(context)).getMonths();
        List<String> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add(names[i]);
        }
        return months;
    }

    /** The names of the months of current's year that lie between start and end (inclusive). */
    public static List<String> o(Calendar start, Calendar end, Calendar current, Context context) {
        List<String> names = n(context);
        List<String> months = new ArrayList<>();
        int year = current.get(Calendar.YEAR);
        for (int month = 0; month < 12; month++) {
            int key = year * 12 + month;
            if (key >= start.get(Calendar.YEAR) * 12 + start.get(Calendar.MONTH)
                    && key <= end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH)) {
                months.add(names.get(month));
            }
        }
        return months;
    }

    /** The calendar's time in the given date pattern. */
    public static String g(Calendar calendar, String pattern, Context context) {
        return new SimpleDateFormat(pattern, locale(context)).format(calendar.getTime());
    }

    /** The time in the given pattern. */
    public static String q(long timeInMillis, String pattern, Context context) {
        return new SimpleDateFormat(pattern, locale(context)).format(new Date(timeInMillis));
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().locale != null
                ? context.getResources().getConfiguration().locale : Locale.getDefault();
    }
}
