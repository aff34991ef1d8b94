package ams.core;

import android.database.Cursor;

import app.callback.ResultHandler;
import logging.Logger;

/**
 * Stores one message: a new event id is inserted, a known one updated with what changed. Returns
 * the new row id, or -1 when an existing row was updated. With notify set, the messages listener
 * hears of the new or changed row.
 */
public final class DialogClickListener implements ResultHandler, app.ui.list.ActionCallback {
    public final ConversationRepository store;
    public final ChatMessage message;
    public final boolean notify;

    // The registration's result dialog (kind 4, added by AUTH): the screen, whether the account is
    // blocked and the dialog's text.
    public android.app.Activity activity;
    public boolean blocked;
    public String text;
    public int kind;

    public DialogClickListener(ConversationRepository store, ChatMessage message, boolean notify) {
        this.store = store;
        this.message = message;
        this.notify = notify;
    }

    /** Kind 4: the button of the registration's result dialog (RegistrationActivity.onResult2). */
    public DialogClickListener(android.app.Activity activity, boolean blocked, String text, int kind) {
        this.store = null;
        this.message = null;
        this.notify = false;
        this.activity = activity;
        this.blocked = blocked;
        this.text = text;
        this.kind = kind;
    }

    /**
     * The registration's result dialog was closed: a blocked account gets the blocked-account
     * screen with the dialog's text; either way the registration ends.
     */
    @Override
    public final void execute() {
        if (blocked) {
            activity.startActivity(com.evtario.sportpesa.authmodule.ui.BlockedAccountActivity.newIntent(activity,
                    activity.getString(com.evtario.sportpesa.casino.iom.R.string.id_verification_failed), text));
        }
        activity.finish();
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
            store.getListener().onDialogReopened(store.createMessageItem(rowId, message, -1L));
        }
        return rowId;
    }
}
