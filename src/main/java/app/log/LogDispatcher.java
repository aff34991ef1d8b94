/*
 * Fans each debug, warning or error message out to every registered StructuredContentLogger, then
 * writes it to Android Logcat under the caller's tag. All three entry points are static and share
 * one listener list.
 */
package app.log;

import android.util.Log;

import java.util.ArrayList;

import chat.ams.view.StructuredContentLogger;

import checks.Preconditions2;

public abstract class LogDispatcher {

    public static final LogDispatcher INSTANCE = null;
    /**
     * Mutable list shared by all three methods; each logging call walks it in insertion order.
     */
    public static final ArrayList<StructuredContentLogger> listeners = new ArrayList<>();

    public static final void debug(String defaultTag, String message) {
        Preconditions2.checkParameterNotNull(message, "message");
        // Listeners receive code 4 here, 2 from warn and 1 from error, and they always get the
        // message before Logcat does.
        for (StructuredContentLogger logger : listeners) {
            logger.log(4, message);
        }
        Log.d(defaultTag, message);
    }

    public static final void error(String defaultTag, String message) {
        Preconditions2.checkParameterNotNull(message, "message");
        for (StructuredContentLogger logger : listeners) {
            logger.log(1, message);
        }
        Log.e(defaultTag, message);
    }

    public static final void warn(String defaultTag, String message) {
        Preconditions2.checkParameterNotNull(message, "message");
        for (StructuredContentLogger logger : listeners) {
            logger.log(2, message);
        }
        Log.w(defaultTag, message);
    }
}
