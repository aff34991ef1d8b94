package infra;

import java.util.Calendar;

/** The calendar the chat's day arithmetic (date headers of the message list) shares. */
public final class TimeUtils {
    public static final Calendar calendar = Calendar.getInstance();

    private TimeUtils() {
    }
}
