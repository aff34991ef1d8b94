package ams.core;

import android.content.ContentValues;

import app.callback.Database;

import model.CsatState;

/**
 * Background work on a stored conversation, by kind. Kind 2: its feedback (CSAT) screen was
 * shown, which is stored so the screen is not offered again.
 */
public final class ConversationTask implements Runnable {
    public final ConversationStore store;
    public final String conversationId;
    public final int kind;

    public ConversationTask(ConversationStore store, String conversationId, int kind) {
        this.store = store;
        this.conversationId = conversationId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ContentValues values = new ContentValues();
            values.put("csat_status", CsatState.SHOWN.value);
            ((Database) store.database).update(values, "conversation_id=?", new String[]{conversationId});
        }
    }
}
