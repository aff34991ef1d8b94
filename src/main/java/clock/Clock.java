package clock;

/**
 * The current time of the messaging layer.
 */
public final class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
