package push.notification;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * The push SDK's log. Messages go to the Android log under TAG_PREFIX plus a short area code
 * ("k" connector, "l" notifications, "m" sessions ...); debug messages only when debugEnabled.
 */
public final class LogEvents {
    public static final String TAG = "PushSDK";
    public static final String TAG_PREFIX = "XP_";

    /** The application context, set when the push manager starts. */
    public static WeakReference<Context> contextRef;
    public static boolean debugEnabled = false;
    /** Whether received intents are logged too. */
    public static boolean logIntentsEnabled = false;

    private LogEvents() {
    }

    public static void log(String area, String message) {
        if (debugEnabled) {
            Log.d(TAG_PREFIX + area, message);
        }
    }

    public static void d(String area, String message) {
        log(area, message);
    }

    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void logWarning(String area, String message) {
        Log.w(TAG_PREFIX + area, message);
    }

    public static void logError(String area, String message) {
        Log.e(TAG_PREFIX + area, message);
    }

    public static void logException(String area, Throwable error) {
        Log.e(TAG_PREFIX + area, String.valueOf(error.getMessage()), error);
    }

    public static void error(String tag, Throwable error) {
        logException(tag, error);
    }
}
