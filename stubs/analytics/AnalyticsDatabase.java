// Stand-in for the measurement service's local store (Firebase Analytics, served by no registry
// here): the queue of bundles waiting for upload.
package analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/** The queue table of bundles to upload, touched on the host's worker thread. */
public class AnalyticsDatabase extends SQLiteOpenHelper {
    public final Object host;

    public AnalyticsDatabase(Context context, AnalyticsHost host) {
        super(context, "analytics_queue.db", null, 1);
        this.host = host;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE queue (data BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void assertOnWorkerThread() {
        ((AnalyticsHost) host).worker().checkOnWorkerThread();
    }

    public void ensureInitialized() {
        getWritableDatabase();
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    /** The rows of a failed upload stay queued, one more retry counted. */
    public void markRetry(List rowIds) {
        if (rowIds == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        for (Object rowId : rowIds) {
            db.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
        }
    }
}
