// Stand-in for Google datatransport's event queries (kind 1: the pending events of a destination).
package transport.store;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import transport.TransportContext;
import transport.sync.DbOperation;

/** Reads the pending events (row id and payload) of one destination, oldest first. */
public final class EventQuery implements DbOperation {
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
        List<Object[]> events = new ArrayList<>();
        try (Cursor cursor = store.getDatabase().query("events", new String[] {"_id", "payload"},
                "backend_name = ? AND priority = ?", new String[] {context.backendName, String.valueOf(context.priority)},
                null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                events.add(new Object[] {cursor.getLong(0), cursor.getBlob(1)});
            }
        }
        return events;
    }
}
