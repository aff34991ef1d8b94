/*
 * Appends an inclusive timeStamp filter to the store's base select and binds from and to as
 * arguments. Each cursor row becomes a FullMessageRow.
 */
package ams.core;

import android.database.Cursor;

import java.util.ArrayList;

import app.callback.ResultHandler;

/**
 * Loads the message rows whose time is within [from, to], oldest first.
 */
public final class MessagesInRangeTask implements ResultHandler {
    public final ConversationRepository store;
    public final long from;
    public final long to;

    public MessagesInRangeTask(ConversationRepository store, long from, long to) {
        this.store = store;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object call() {
        StringBuilder query = store.baseSelectQuery();
        query.append(" WHERE timeStamp >= ? AND timeStamp <= ? ORDER BY timeStamp ASC");
        ArrayList<FullMessageRow> rows = new ArrayList<>();
        Cursor cursor = store.database.rawQuery(query.toString(), from, to);
        // A null cursor yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (cursor == null) {
            return rows;
        }
        try {
            while (cursor.moveToNext()) {
                rows.add(new FullMessageRow(cursor));
            }
        } finally {
            // Closing in finally releases the cursor even if building a row throws.
            cursor.close();
        }
        return rows;
    }
}
