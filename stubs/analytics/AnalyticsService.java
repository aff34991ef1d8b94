// Stand-in for the measurement service (Firebase Analytics, served by no registry here): it queues
// bundles and schedules uploads; as a plain stand-in it sends nothing anywhere.
package analytics;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/** The upload side of the measurement service: batches, schedule and pause state. */
public class AnalyticsService {
    public final AnalyticsHost host;
    private final AnalyticsDatabase database;
    private final NetworkMonitor networkMonitor;
    public ArrayList pendingRowIds;
    public ArrayList retriedRowIds;
    public long nextUploadAttempt = -1L;
    public long uploadDisabledAt;
    public boolean uploadInProgress;

    public AnalyticsService(Context context) {
        this.host = new AnalyticsHost(context);
        this.database = new AnalyticsDatabase(context, host);
        this.networkMonitor = new NetworkMonitor(context);
    }

    public void checkInitialized() {
        if (database == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public AnalyticsDatabase database() {
        return database;
    }

    public NetworkMonitor networkMonitor() {
        return networkMonitor;
    }

    public boolean hasMoreData() {
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM queue", null);
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** The next attempt in a minute, unless uploads are paused. */
    public void scheduleUpload() {
        nextUploadAttempt = uploadDisabledAt != 0L ? -1L : System.currentTimeMillis() + 60_000L;
    }

    /** Takes the next batch; no collection endpoint is called, so it stays queued. */
    public void uploadData() {
        if (uploadInProgress) {
            return;
        }
        ArrayList<Long> batch = new ArrayList<>();
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT rowid FROM queue LIMIT 100", null);
        try {
            while (cursor.moveToNext()) {
                batch.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        pendingRowIds = batch;
    }

    /** Starts the scheduled upload once its time has come. */
    public void processPendingWork() {
        if (!uploadInProgress && nextUploadAttempt != -1L && System.currentTimeMillis() >= nextUploadAttempt) {
            uploadData();
        }
    }

    /** Whether the device has a network connection. */
    public static class NetworkMonitor {
        private final Context context;

        public NetworkMonitor(Context context) {
            this.context = context;
        }

        public boolean isNetworkConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
