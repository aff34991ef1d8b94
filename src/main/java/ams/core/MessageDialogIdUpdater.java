/*
 * Does three jobs on the messages table. As a ResultHandler, kind 0 moves one message row into a
 * dialog. Any other kind reports whether a resolved divider (serverSequence -7) exists at a given
 * timestamp in a dialog. As a ResultListener, it takes a ChatMessage from the placeholder
 * KEY_WELCOME_DIALOG_ID dialog and moves it into the real dialog, but only while that dialog is
 * OPEN. It then updates the in-memory message and tells the repository listener. Which constructor
 * is used fixes kind, and onResult reads kind as the serverSequence to match.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;

import app.callback.Database;
import app.callback.ResultHandler;
import app.callback.ResultListener;
import model.DialogState;
import logging.Logger;

import java.util.Objects;

public final class MessageDialogIdUpdater implements ResultListener, ResultHandler {
    public final ConversationRepository store;
    public final String dialogId;
    public final long timeStamp;
    /**
     * Chooses the branch in call(); onResult uses the same value as the serverSequence that the
     * row must have.
     */
    public final int kind;

    /**
     * Putting the dialog id before the long selects kind 0, the row update; here timeStamp carries
     * a message row id.
     */
    public MessageDialogIdUpdater(ConversationRepository store, String dialogId, long timeStamp) {
        kind = 0;
        this.store = store;
        this.dialogId = dialogId;
        this.timeStamp = timeStamp;
    }

    /**
     * Putting the long before the dialog id selects kind 1, the check for an existing resolved
     * divider.
     */
    public MessageDialogIdUpdater(ConversationRepository store, long timeStamp, String dialogId) {
        kind = 1;
        this.store = store;
        this.timeStamp = timeStamp;
        this.dialogId = dialogId;
    }

    /**
     * The explicit kind is used by onResult, where it is compared with the row's serverSequence,
     * for example -4.
     */
    public MessageDialogIdUpdater(ConversationRepository store, String dialogId, long timeStamp, int kind) {
        this.store = store;
        this.dialogId = dialogId;
        this.timeStamp = timeStamp;
        this.kind = kind;
    }


    @Override
    public Object call() {
        switch (kind) {
            case 0:
                ConversationRepository ams = store;
                String dialogId = this.dialogId;
                long messageRowId = timeStamp;
                Objects.requireNonNull(ams);
                ContentValues updateValues = new ContentValues();
                updateValues.put("dialogId", dialogId);
                String where = "_id=? ";
                String[] whereArgs = new String[]{String.valueOf(messageRowId)};
                // Only the dialogId column changes, and only on the row whose _id equals the given
                // row id.
                int updated = ((Database) ams.database).update(updateValues, where, whereArgs);
                Logger.instance.debug("AmsMessages", new StringBuilder().append("updateMessageDialogServerIdAndTime , rowId to update = ").append(messageRowId).append(", updated = ").append(updated).toString());
                // The message for that row is refreshed even when zero rows were updated, and
                // call() returns null whatever the count.
                ams.updateMessageByRowId(messageRowId);
                return null;
            case 1:
            default:
                ConversationRepository messageStore = this.store;
                long messageTimeStamp = this.timeStamp;
                String messageDialogId = this.dialogId;
                // serverSequence -7 marks a resolved divider message
                Cursor cursor = ((Database) messageStore.database).rawQuery("SELECT * FROM messages WHERE serverSequence=? AND timeStamp=? AND dialogId=?", -7, messageTimeStamp, messageDialogId);
                // Returns TRUE when at least one row matches; a null or empty cursor gives FALSE,
                // and the finally block closes the cursor in both cases.
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            return Boolean.TRUE;
                        }
                    } finally {
                        cursor.close();
                    }
                }

                return Boolean.FALSE;
        }
    }

    @Override
    public void onResult(Object value) {
        ConversationRepository messageStore = this.store;
        String newDialogId = this.dialogId;
        long newTimeStamp = this.timeStamp;
        int serverSequence = this.kind;
        ChatMessage message = (ChatMessage) value;
        ActiveDialog dialog = (ActiveDialog) messageStore.conversations.dialogStore.findDialog(newDialogId).getValue();
        // Nothing happens unless the message is non-null and the target dialog exists and is OPEN.
        if (message != null && dialog != null && DialogState.OPEN == dialog.state) {
            try {
                ContentValues updatedMessageValues = new ContentValues();
                // The new event id is the dialog id plus "-wm"; for example "abc" becomes
                // "abc-wm".
                String newEventId = newDialogId + "-wm";
                updatedMessageValues.put("eventId", newEventId);
                updatedMessageValues.put("dialogId", newDialogId);
                // A non-positive timestamp leaves the stored timeStamp as it is; only values above
                // 0 overwrite it.
                if (newTimeStamp > 0L) {
                    updatedMessageValues.put("timeStamp", newTimeStamp);
                }

                // Only a row still on the placeholder dialog id with the given serverSequence
                // matches. A second run therefore updates zero rows and fires no listener.
                String whereClause = "_id=? AND " + "serverSequence" + "=? AND " + "dialogId" + "=?";
                String rowId = String.valueOf(message.rowId);
                String serverSequenceArg = String.valueOf(serverSequence);
                String dialogId = "KEY_WELCOME_DIALOG_ID";
                String[] whereArgs = new String[]{rowId, serverSequenceArg, dialogId};
                int updatedRows = ((Database) messageStore.database).update(updatedMessageValues, whereClause, whereArgs);
                Logger.instance.debug("AmsMessages", new StringBuilder().append("updateTempDialogIds , updatedRows = ").append(updatedRows).toString());
                // The in-memory message is changed only after the database update succeeds, so the
                // two stay in step.
                if (updatedRows > 0) {
                    message.dialogId = newDialogId;
                    message.eventId = newDialogId + "-wm";
                    if (newTimeStamp > 0L) {
                        message.timeStamp = newTimeStamp;
                    }

                    // This tests the message's own serverSequence, not kind: -4 reports a newly
                    // added dialog, and anything else reports a reopened one.
                    if (message.serverSequence == -4) {
                        messageStore.getListener().onDialogAdded(messageStore.createMessageItem(message.rowId, message, -1L));
                    } else {
                        messageStore.getListener().onDialogReopened(messageStore.createMessageItem(message.rowId, message, -1L));
                    }
                }
            } catch (Exception ex) {
                // Any failure is logged and swallowed, so the caller never sees it.
                Logger.instance.error("AmsMessages", 339, new StringBuilder().append("updateTempDialogId: Failed to update TEP WELCOME_DIALOG_ID with conversation dialogId: ").append(ex).toString());
            }

        }
    }
}
