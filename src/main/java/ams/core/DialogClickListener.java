package ams.core;

import android.database.Cursor;

import app.callback.ResultHandler;
import logging.Logger;

/**
 * Stores one message: a new event id is inserted, a known one updated with what changed. Returns
 * the new row id, or -1 when an existing row was updated. With notify set, the messages listener
 * hears of the new or changed row.
 */
public final class DialogClickListener implements ResultHandler {
    public final ConversationRepository store;
    public final ChatMessage message;
    public final boolean notify;

    public DialogClickListener(ConversationRepository store, ChatMessage message, boolean notify) {
        this.store = store;
        this.message = message;
        this.notify = notify;
    }

    @Override
    public final Object call() {
        Cursor cursor = message.eventId == null ? null
                : store.database.query(null, "eventId = ?", new String[]{message.eventId});
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                android.content.ContentValues values = store.buildUpdateValues(message, cursor);
                if (values.size() > 0) {
                    store.database.update(values, "_id=?", new String[]{String.valueOf(rowId)});
                    if (notify) {
                        store.updateMessageByRowId(rowId);
                    }
                }
                message.rowId = rowId;
                return -1L;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        android.content.ContentValues values = store.getContentValues(message);
        values.put("eventId", message.eventId);
        long rowId = store.database.insert(values);
        message.rowId = rowId;
        store.cachedLastTimeStamp.accumulateAndGet(message.timeStamp,
                (current, added) -> current == Long.MAX_VALUE ? current : Math.max(current, added));
        Logger.instance.debug("AmsMessages", "added message " + message.eventId + " row " + rowId);
        if (notify && rowId > 0) {
            store.getListener().onDialogAdded(store.createMessageItem(rowId, message, -1L));
        }
        return rowId;
    }
}
