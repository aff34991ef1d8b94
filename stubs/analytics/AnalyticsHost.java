// Stand-in for the measurement service's host (Firebase Analytics, served by no registry here): its
// worker thread, logger and stored upload times.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/** What the analytics service runs on: one worker thread, a logger and its preferences. */
public class AnalyticsHost {
    public final Context context;
    private final Worker worker = new Worker();
    private final Logger logger = new Logger();
    private final Preferences preferences;

    public AnalyticsHost(Context context) {
        this.context = context;
        this.preferences = new Preferences(context.getSharedPreferences("analytics_uploads", Context.MODE_PRIVATE));
    }

    public Worker worker() {
        return worker;
    }

    public Logger logger() {
        return logger;
    }

    public Preferences preferences() {
        return preferences;
    }

    /** The one thread the service's state is touched on. */
    public static class Worker {
        private final HandlerThread thread;
        public final Handler handler;

        public Worker() {
            thread = new HandlerThread("analytics-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        public void checkOnWorkerThread() {
            if (Looper.myLooper() != thread.getLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** The service's log, by level. */
    public static class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel error = new Channel(Log.ERROR);
    }

    /** One log level. */
    public static class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void logValue(String message, Object value) {
            Log.println(priority, "Analytics", message + ": " + value);
        }

        public void logValues(String message, Object first, Object second) {
            Log.println(priority, "Analytics", message + ": " + first + ", " + second);
        }
    }

    /** The stored times of the last uploads. */
    public static class Preferences {
        public final LongPreference lastUploadSuccess;
        public final LongPreference lastUploadFailure;
        public final LongPreference lastServerUnavailable;

        public Preferences(SharedPreferences store) {
            lastUploadSuccess = new LongPreference(store, "last_upload");
            lastUploadFailure = new LongPreference(store, "last_upload_attempt");
            lastServerUnavailable = new LongPreference(store, "backoff");
        }
    }

    /** One stored time. */
    public static class LongPreference {
        private final SharedPreferences store;
        private final String key;

        public LongPreference(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public long get() {
            return store.getLong(key, 0L);
        }

        public void set(long value) {
            store.edit().putLong(key, value).apply();
        }
    }
}
