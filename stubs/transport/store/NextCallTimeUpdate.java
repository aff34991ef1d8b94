// Stand-in for Google datatransport's SQLiteEventStore.recordNextCallTime (a destination's next allowed upload time).
package transport.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import eventstore.Executable;
import priority.PriorityMapper;
import transport.TransportContext;

/** Stores the earliest time (millis) the destination may be called again; applied to the store's database. */
public final class NextCallTimeUpdate implements Executable {
    public final long nextCallTime;
    public final TransportContext context;

    public NextCallTimeUpdate(long nextCallTime, TransportContext context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextCallTime);
        String[] args = {context.backendName, String.valueOf(PriorityMapper.toValue(context.priority))};
        int rows = db.update("transport_contexts", values, "backend_name = ? and priority = ?", args);
        if (rows < 1) {
            values.put("backend_name", context.backendName);
            values.put("priority", PriorityMapper.toValue(context.priority));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
