/*
 * Runs one database operation on the messages store, chosen by taskType; the single string
 * argument means a dialog id or an event id depending on the type. The result type varies by case:
 * a deleted-row count, a message or null, a row id, null, or a boolean. Callers must therefore
 * cast the Object result to match the type they passed. Cases 0, 2 and 4 also notify the store's
 * listener or refresh the dialog time range after writing.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;

import app.callback.Database;
import app.callback.ResultHandler;
import logging.Logger;

import java.util.Arrays;

public final class MessageDbTask implements ResultHandler {

    public final int taskType;
    public final ConversationRepository messagesStore;
    public final String argument;

    public MessageDbTask(ConversationRepository messagesStore, String argument, int taskType) {
        this.taskType = taskType;
        this.messagesStore = messagesStore;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            // Type 0 deletes every row, because the where clause is null. The argument is used
            // only for the onTargetChanged notification.
            case 0: {
                ConversationRepository messagesStore = this.messagesStore;
                String dialogId = argument;
                int deleted = ((Database) messagesStore.database)
                        .delete((String) null, (String[]) null);
                Logger.instance.debug("AmsMessages", "clearAllMessages from messages table");
                messagesStore.getListener().onTargetChanged(dialogId);
                return deleted;
            }
            // Type 1 returns the first message with the given eventId, or null. Try-with-resources
            // closes the cursor on both paths.
            case 1: {
                ConversationRepository conversationStore = (ConversationRepository) messagesStore;
                String eventId = argument;
                String query = "eventId = ?";
                String[] selectionArgs = {eventId};
                try (Cursor cursor = ((Database) conversationStore.database)
                        .query((String[]) null,
                                query,
                                selectionArgs)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        return ConversationRepository.messageFromCursor(cursor);
                    }
                }
                return null;
            }
            case 2: {
                ConversationRepository messagesStore1 = messagesStore;
                String dialogId1 = argument;
                // AND binds tighter than OR, so this selects messages joined to dialogs of the
                // given target in state "0", plus every welcome-dialog message regardless of
                // target.
                String whereClause = "_id in (select m._id from messages m, dialogs d where d.target_id=? and d.state=? and d.dialog_id=m.dialogId or m.dialogId=?)";
                String[] whereArgs = {dialogId1, String.valueOf(0), "KEY_WELCOME_DIALOG_ID"};
                // Delete messages of closed dialogs and of the welcome dialog
                int removed = ((Database) messagesStore1.database)
                        .delete(whereClause, whereArgs);
                Logger.instance.debug("AmsMessages", "clearMessagesOfClosedConversations: removed: " + removed
                        + " where: " + whereClause + ", whereArgs: " + Arrays.toString(whereArgs));
                // The listener is notified even when nothing was removed.
                messagesStore1.getListener().onConversationLoaded(dialogId1);
                return removed;
            }
            case 3: {
                ConversationRepository conversationStore1 = (ConversationRepository) messagesStore;
                String eventId1 = argument;
                // Type 3 returns -1 both when no row matches and when the query throws, so the two
                // cases cannot be told apart.
                long rowId = -1L;
                try {
                    String query1 = "eventId = ?";
                    String[] selectionArgs1 = {eventId1};
                    try (Cursor cursor1 = ((Database) conversationStore1.database)
                            .query(new String[]{"_id"},
                                    query1, selectionArgs1)) {
                        if (cursor1 != null && cursor1.moveToFirst()) {
                            int columnIndex = cursor1.getColumnIndex("_id");
                            rowId = cursor1.getLong(columnIndex);
                            return rowId;
                        }
                    }
                    return rowId;
                } catch (Exception e) {
                    Logger.instance.errorWithCause("AmsMessages", 136, "Exception while getting a rowId by eventId", e);
                    return -1L;
                }
            }
            case 4: {
                ConversationRepository conversationStore2 = messagesStore;
                String dialogId2 = argument;
                ContentValues updated = new ContentValues();
                updated.put("dialogId", dialogId2);
                // Type 4 moves rows from TEMP_DIALOG to the given dialog id under the store lock.
                // The time-range update runs after the lock is released.
                synchronized (conversationStore2.lock) {
                    int updatedRows = ((Database) conversationStore2.database)
                            .update(updated, "dialogId=?", new String[]{"TEMP_DIALOG"});
                    Logger.instance.debug("AmsMessages", "updateMessagesConversationServerID , updatedRows = " + updatedRows);
                }
                conversationStore2.updateDialogTimeRange(dialogId2);
                return null;
            }
            // Any other taskType, including negative values, lands here. The result is true only
            // if a row exists with this dialogId and serverSequence -2. Exceptions are logged as
            // warnings and yield false.
            default: {
                ConversationRepository dialogsStorage = (ConversationRepository) messagesStore;
                String dialogId3 = argument;
                boolean dialogProps = false;
                try {
                    try (Cursor c = ((Database) dialogsStorage.database)
                            .rawQuery("SELECT dialogId FROM messages WHERE dialogId=? AND serverSequence=?",
                                    dialogId3,
                                    -2)) {
                        if (c != null && c.moveToFirst()) {
                            String dialogIdFromDb = c.getString(c.getColumnIndex("dialogId"));
                            dialogProps = dialogIdFromDb.equals(dialogId3);
                        }
                    }
                } catch (Exception e) {
                    Logger.instance.warnWithCause("AmsMessages", e.getMessage(), e);
                    dialogProps = false;
                }
                return dialogProps;
            }
        }
    }
}
