/*
 * Keeps a broadcast's PendingResult together with a task scheduled 9.5 seconds after construction,
 * so finish can complete the broadcast and cancel that task exactly once.
 */
package api.client;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class BroadcastTimeoutGuard {

    public final BroadcastReceiver.PendingResult pendingResult;

    public final ScheduledFuture timeoutFuture;

    public final Intent intent;

    /**
     * Guarded by the monitor in finish and set after the first call, so pendingResult.finish,
     * which Android rejects a second time, runs at most once through this guard.
     */
    public boolean finished = false;

    public BroadcastTimeoutGuard(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService scheduler) {

        this.intent = intent;
        this.pendingResult = pendingResult;

        // Scheduling happens in the constructor, so the 9500 ms countdown starts as soon as the
        // guard exists.
        this.timeoutFuture = scheduler.schedule(

                new android.support.v4.media.g_2(this, intent, 12),

                9500,

                TimeUnit.MILLISECONDS
        );
    }


    /**
     * Safely finishes the broadcast receiver and cancels the fallback timer.
     */
    public final synchronized void finish() {
       if (finished) return;

        pendingResult.finish();
        timeoutFuture.cancel(false); // Disarm the ticking time bomb
        finished = true;
    }
}
