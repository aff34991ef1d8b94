/*
 * Fills a waiting notification's builder with downloaded images and then posts it. Both execute()
 * and runJob load the images on a shared pool of background threads and then post through
 * NotificationHelper on the main thread, so network work stays off the main thread and posting
 * happens on it. runJob serves the image job service: it takes the PendingNotification stored
 * under the job's id and ends the job once the notification is posted.
 */
package push.notification;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import f0.i0_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.Config;

/**
 * Fetches a pending notification's images in the background (icon as the large icon, picture or
 * wear background as the expanded picture), puts them on its builder and posts it again on the
 * main thread.
 */
public final class PendingNotificationTask {
    /**
     * Cached pool: a thread is made when none is idle, so several notifications download in
     * parallel; daemon threads do not keep the process alive.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "push-images");
        thread.setDaemon(true);
        return thread;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final PendingNotification pending;
    public final Context context;

    public PendingNotificationTask(PendingNotification pending, Context context) {
        this.pending = pending;
        this.context = context;
    }

    public final void execute() {
        EXECUTOR.execute(() -> {
            loadImages();
            MAIN.post(() -> NotificationHelper.postNotification(pending.builder, pending.message, context, pending.silent));
        });
    }

    private void loadImages() {
        // The result is assigned even when the download fails, which leaves largeIcon null.
        if (pending.message.icon != null) {
            pending.builder.largeIcon = download(pending.message.icon);
        }
        // The picture is chosen in order: message.picture, then the wearBackground data entry,
        // then the configured default drawable. A failed download also falls through to the
        // default, so an unreachable picture URL ends with the default background.
        Bitmap picture = null;
        if (pending.message.picture != null) {
            picture = download(pending.message.picture);
        } else if (pending.message.data.containsKey("wearBackground")) {
            picture = download(pending.message.data.get("wearBackground"));
        }
        if (picture == null && Config.getDefaultNotificationBackground(context) != null) {
            Resources resources = context.getResources();
            // The default background is a drawable name resolved at runtime; getIdentifier returns
            // 0 when no such drawable exists, and picture then stays null.
            int id = resources.getIdentifier(Config.getDefaultNotificationBackground(context), "drawable", context.getPackageName());
            if (id != 0) {
                picture = BitmapFactory.decodeResource(resources, id);
            }
        }
        if (picture != null) {
            i0_2 style = new i0_2();
            style.e = picture;
            style.a(pending.builder);
        }
    }

    /**
     * Runs the pending notification stored under the job's id, then ends the job. Returns false
     * when nothing is stored under that id.
     */
    public static boolean runJob(JobService service, JobParameters params) {
        // remove rather than get, so a job id's notification runs once; a second run with the same
        // id finds nothing and returns false.
        PendingNotification pending = NotificationHelper.pendingNotifications != null
                ? (PendingNotification) NotificationHelper.pendingNotifications.remove(params.getJobId()) : null;
        if (pending == null) {
            return false;
        }
        PendingNotificationTask task = new PendingNotificationTask(pending, service.getApplicationContext());
        EXECUTOR.execute(() -> {
            task.loadImages();
            MAIN.post(() -> {
                NotificationHelper.postNotification(pending.builder, pending.message, task.context, true);
                // Ends the job without rescheduling, and only after posting; the true returned
                // below tells the system that work is still going on.
                service.jobFinished(params, false);
            });
        });
        return true;
    }

    /** The image at url, or null when it cannot be fetched or decoded. */
    static Bitmap download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read limits bound how long a slow server holds a pool thread;
            // any I/O or runtime failure is logged and gives null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            LogEvents.logWarning("l", "image download failed: " + url);
            return null;
        }
    }
}
