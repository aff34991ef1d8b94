// Stand-in for the measurement service's worker (Firebase Analytics, served by no registry here): a
// handler thread its state is touched on.
package a5;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Runs the service's work on one thread. */
public class WorkerService {
    public final Object host;
    public final Handler handler;
    private final Looper looper;

    public WorkerService(ServiceHost host) {
        this.host = host;
        HandlerThread thread = new HandlerThread("measurement-worker");
        thread.start();
        this.looper = thread.getLooper();
        this.handler = new Handler(looper);
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
