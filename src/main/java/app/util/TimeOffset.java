package app.util;

/**
 * How far the server's clock is ahead of the device's, once known (null before).
 */
public final class TimeOffset {
    public static volatile Long offset;
}
