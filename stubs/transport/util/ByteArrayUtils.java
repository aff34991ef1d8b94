// Stand-in for the functions Google datatransport's SQLiteEventStore hands to its helpers (lock failure, payload chunks).
package transport.util;

import android.database.Cursor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import eventstore.Executable;

import java.io.ByteArrayOutputStream;

/** Functions used with the event store. */
public final class ByteArrayUtils {
    /** The failure of a locked database, passed on as a SynchronizationException. */
    public static final Executable passThrough = failure -> {
        throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) failure);
    };

    /** Joins the byte chunks of a cursor's rows (column 0, in the cursor's order) into one array. */
    public static final Executable READ_BYTES = input -> {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    };

    private ByteArrayUtils() {
    }
}
