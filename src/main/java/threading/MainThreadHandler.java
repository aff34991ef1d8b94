package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the handler of the main thread.
 */
public final class MainThreadHandler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }
}
