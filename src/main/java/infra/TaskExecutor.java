package infra;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls post.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
