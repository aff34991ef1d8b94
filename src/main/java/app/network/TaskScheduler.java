package app.network;

import androidx.activity.c_2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import crypto.Encryptor;

/**
 * This class provides methods to make http network requests.
 */
public abstract class TaskScheduler {

    /**
     * One client built with default settings and shared by every caller.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .build();

    public static void scheduleImmediately(HttpRequest task) {
        scheduleDelayed(task, 0);
    }

    /**
     * Runs the given {@link HttpRequest} now, or after the given delay when it is not zero.
     */
    public static void scheduleDelayed(final HttpRequest httpRequest, final long delayMillis) {
        c_2 request = new c_2(httpRequest, 17);
        // A zero delay skips the scheduler and hands the request straight to Encryptor.execute.
        if (delayMillis == 0) {
            Encryptor.execute(request);
        } else {
            // The shared scheduler is created on first use.
            if (Encryptor.scheduledExecutor == null) {
                // A single worker thread, so delayed requests run one at a time in due-time order.
                Encryptor.scheduledExecutor = new ScheduledThreadPoolExecutor(1);
                Encryptor.scheduledExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
            }
            ScheduledThreadPoolExecutor threadPool = Encryptor.scheduledExecutor;
            threadPool.schedule(request, delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
