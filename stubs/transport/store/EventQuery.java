// Stand-in for Google datatransport's event queries: kind 0 hasPendingEventsFor, kind 1 loadBatch.
package transport.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import eventstore.Executable;
import transport.TransportContext;
import transport.sync.DbOperation;

/**
 * Reads one destination's pending events: kind 0 whether it has any (Boolean), kind 1 the events
 * themselves, oldest first (a List of {row id, inline payload}).
 */
public final class EventQuery implements DbOperation, Executable {
    public final SqliteEventStore store;
    public final TransportContext context;
    public final int kind;

    public EventQuery(SqliteEventStore store, TransportContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return apply(store.getDatabase());
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        Long contextId = store.getTransportContextId(db, context);
        if (kind == 0) {
            if (contextId == null) {
                return Boolean.FALSE;
            }
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                    new String[] {contextId.toString()})) {
                return cursor.moveToNext();
            }
        }
        List<Object[]> events = new ArrayList<>();
        if (contextId == null) {
            return events;
        }
        // Unlike the library's loadBatch, which caps the batch size and returns whole events with
        // metadata and chunked payloads, this stub reads every row's id and inline payload.
        try (Cursor cursor = db.query("events", new String[] {"_id", "payload"}, "context_id = ?",
                new String[] {contextId.toString()}, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                events.add(new Object[] {cursor.getLong(0), cursor.getBlob(1)});
            }
        }
        return events;
    }
}
