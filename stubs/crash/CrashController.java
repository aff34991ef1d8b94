// Stand-in for Firebase Crashlytics (CrashlyticsController: the stored reports and the start-up signal).
package crash;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * The crash reports stored on the device (reportQueue, sent with sendAll) and the signal the
 * start waits on until stored reports were dealt with (startupSignal).
 */
public final class CrashController {
    /** The reports waiting to be sent. */
    public static final class ReportQueue {
        public final List<Runnable> pending = new ArrayList<>();

        /** Sends every waiting report on the executor. */
        public synchronized void sendAll(Executor executor) {
            for (Runnable send : pending) {
                executor.execute(send);
            }
            pending.clear();
        }
    }

    /** Released once the start-up work is done. */
    public static final class StartupSignal {
        public final CountDownLatch latch = new CountDownLatch(1);

        public void complete(Object result) {
            latch.countDown();
        }
    }

    public final ReportQueue reportQueue = new ReportQueue();
    public final StartupSignal startupSignal = new StartupSignal();
    public boolean prepared;

    /** Readies the controller to send (done once, before the first sending). */
    public static void prepare(CrashController controller) {
        controller.prepared = true;
    }
}
