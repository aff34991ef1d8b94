package common;

import platform.App;

/**
 * Sends the messaging layer's in-process broadcasts.
 */
public final class AppUtil {
    public static void sendBroadcast(String action) {
        App.sendBroadcast(action);
    }
}
