package ams.core;

import android.content.ContentValues;

import logging.Logger;

/**
 * Sets the status of the message with an event id, never moving it backwards (except out of
 * PENDING, ERROR and QUEUED); kind 1 then tells the messages listener.
 */
public final class StatusUpdateTask implements Runnable {
    public final ConversationRepository store;
    public final MessageStatus status;
    public final String eventId;
    public final int kind;

    public StatusUpdateTask(ConversationRepository store, MessageStatus status, String eventId, int kind) {
        this.store = store;
        this.status = status;
        this.eventId = eventId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ContentValues values = new ContentValues();
        values.put("status", status.ordinal());
        int updated = store.database.update(values, "eventId=? AND (status<? OR status=? OR status=? OR status=?)",
                new String[]{eventId, String.valueOf(status.ordinal()), String.valueOf(MessageStatus.PENDING.ordinal()),
                        String.valueOf(MessageStatus.ERROR.ordinal()), String.valueOf(MessageStatus.QUEUED.ordinal())});
        Logger.instance.debug("AmsMessages", "status " + status + " for " + eventId + ", rows = " + updated);
        if (kind == 1 && updated > 0) {
            store.updateMessageByEventId(eventId);
        }
    }
}
