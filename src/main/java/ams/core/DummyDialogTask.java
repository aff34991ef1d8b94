/*
 * Inserts a single placeholder dialog row for a brand under the fixed ids "KEY_WELCOME_DIALOG_ID"
 * and "WELCOME_CONVERSATION_ID", carrying the given last server sequence and start time. The brand
 * id fills both brand_id and target_id, and the remaining columns get fixed values.
 */
package ams.core;

import android.content.ContentValues;

import app.callback.Database;
import logging.Logger;
import storage.BaseTable;

public final class DummyDialogTask implements Runnable {
    public final String brandId;
    public final String conversationId;
    public final String dialogId;
    public final long lastServerSequence;
    public final long startTimestamp;
    public final DialogStore store;

    @Override
    public final void run() {
        BaseTable dialogStore = this.store;
        String brandId = this.brandId;
        String dialogId = this.dialogId;
        String conversationId = this.conversationId;
        long sequence = this.lastServerSequence;
        long startTime = this.startTimestamp;
        ContentValues contentValues = new ContentValues();
        contentValues.put("brand_id", brandId);
        contentValues.put("target_id", brandId);
        contentValues.put("dialog_id", dialogId);
        contentValues.put("conversation_id", conversationId);
        // Fixed values: state 1, ttr_type 1, an empty assigned agent, request id -1 and unread
        // count -1.
        contentValues.put("state", 1);
        contentValues.put("ttr_type", 1);
        contentValues.put("assigned_agent_id", "");
        contentValues.put("request_id", -1);
        contentValues.put("last_server_sequence", Long.valueOf(sequence));
        contentValues.put("unread_msg_count", -1);
        contentValues.put("start_timestamp", Long.valueOf(startTime));
        ((Database) dialogStore.database).insert(contentValues);
        Logger.INSTANCE.debug("AmsDialogs", "created dummy dialog for first message- startTime = " + startTime);
    }

    /**
     * The dialog and conversation ids are fixed here, so every instance writes a row under the
     * same two ids.
     */
    public DummyDialogTask(DialogStore dialogStore, String brandId, long lastServerSequence, long startTimestamp) {
        this.store = dialogStore;
        this.brandId = brandId;
        this.dialogId = "KEY_WELCOME_DIALOG_ID";
        this.conversationId = "WELCOME_CONVERSATION_ID";
        this.lastServerSequence = lastServerSequence;
        this.startTimestamp = startTimestamp;
    }
}
