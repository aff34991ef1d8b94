/*
 * Sends each log call to every registered listener first and then to the Android log under the
 * given tag. Listeners receive a numeric level (1 error, 2 warning, 3 info, 4 debug) and the
 * message, but not the tag.
 */
package messaging.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import logs.LogListener;

public abstract class AppLogger {
    public static final AppLogger instance = null;
    /**
     * A raw list that every log method walks. Each entry is cast to LogListener, so adding an
     * object of any other type makes the next log call throw ClassCastException.
     */
    public static final ArrayList listeners = new ArrayList<>();

    public static final void debug(String tag, String message) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((LogListener) iterator.next()).onLog(4, message);
        }
        Log.d(tag, message);
    }

    public static final void error(String tag, String message) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((LogListener) iterator.next()).onLog(1, message);
        }
        Log.e(tag, message);
    }

    public static final void info(String tag, String message) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((LogListener) iterator.next()).onLog(3, message);
        }
        Log.i(tag, message);
    }

    public static final void warning(String tag, String message) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((LogListener) iterator.next()).onLog(2, message);
        }
        Log.w(tag, message);
    }
}
