/*
 * Runs one dialog database lookup chosen by kind, as a ResultHandler task that returns its result
 * from call. Kind 0 reads one dialog by dialog id, 1 reads all dialogs of a conversation, 2 finds
 * the active dialog of a target, and 3 reads a conversation's dialogs in states 2 or 3. Any other
 * kind reads the latest dialog for a target that has no server sequence. Kind 2 and the default
 * path also change the DialogStore's shared state, its cached activeDialog or its dialogsById map,
 * and the default path then reloads and refreshes that dialog's conversation.
 */
package ams.core;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import app.task.ConversationRefresher;
import logging.Logger;
import model.DialogState;
import app.callback.Database;
import app.callback.ResultHandler;

import java.util.ArrayList;

public final class DialogLoadTask implements ResultHandler {
    public final int kind;
    public final DialogStore repository;
    /**
     * Read as a dialog id, a conversation id or a target id, depending on kind.
     */
    public final String argument;

    public DialogLoadTask(DialogStore repository, String argument, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                DialogStore repo = repository;
                String dialogId = argument;

                Database db = (Database) repo.database;
                String query = "select * from dialogs where dialog_id = ?";
                Cursor cursor = db.rawQuery(query, dialogId);
                if (cursor != null) {
                    // Null when the query gives no cursor.
                    return repo.readDialog(cursor);
                } else {
                    return null;
                }
            }
            case 1: {
                DialogStore repo = repository;
                String conversationId = argument;

                Database db = (Database) repo.database;
                String query = "select * from dialogs where conversation_id = ?";
                Cursor cursor = db.rawQuery(query, conversationId);
                ArrayList<ActiveDialog> dialogs = null;
                if (cursor != null) {
                    dialogs = DialogStore.readDialogs(cursor);
                }
                // Never null: a missing cursor gives an empty list.
                return dialogs == null ? new ArrayList<>() : dialogs;
            }
            case 2: {
                ActiveDialog dialog = null;
                DialogStore repo = repository;
                String targetId = argument;

                ActiveDialog activeDialog = repo.activeDialog;
                // A cached dialog for the same target is returned without a query when its state
                // is OPEN or PENDING; otherwise the database is searched.
                if (activeDialog != null && activeDialog.targetId.equals(targetId)) {
                    DialogState state = activeDialog.state;
                    if (state == DialogState.OPEN || state == DialogState.PENDING) {
                        return activeDialog;
                    }
                    Logger.instance.error("AmsDialogs", 138, "queryActiveDialog: Impossible case! The active dialog is not open");
                }

                Database db = (Database) repo.database;
                // Newest row first by _id, so the first result is the latest matching dialog.
                String selection = "target_id=? and state in (?, ?) order by _id desc";
                String[] selectionArgs = {targetId, String.valueOf(2), String.valueOf(3)};
                Cursor cursor = db.query(null, selection, selectionArgs);

                ArrayList<ActiveDialog> list = DialogStore.readDialogs(cursor);
                if (list.size() == 0) {
                    Logger.instance.debug("AmsDialogs", "queryActiveDialog: Active dialog not found in DB");
                } else {
                    // Extra matches are only logged; the newest one wins and becomes the cached
                    // activeDialog.
                    if (list.size() > 1) {
                        Logger.instance.warn("AmsDialogs", "queryActiveDialog: More than 1 open dialogs found in DB");
                    }
                    dialog = list.get(0);
                    repo.activeDialog = dialog;
                }
                // Null when no row matched, and the cache is then left as it was.
                return dialog;
            }
            case 3: {
                DialogStore repo = repository;
                String conversationId = argument;

                Database db = (Database) repo.database;
                String selection = "conversation_id=? and state in (?, ?) order by _id desc";
                String[] selectionArgs = {conversationId, String.valueOf(2), String.valueOf(3)};
                Cursor cursor = db.query(null, selection, selectionArgs);
                // Same state filter as kind 2, but by conversation and without touching the cache.
                return DialogStore.readDialogs(cursor);
            }
            default:
                return load(argument);
        }
    }

    private ActiveDialog load(String targetId) {
        try {
            Database db = (Database) repository.database;
            // last_server_sequence -1 selects dialogs with no server sequence yet, and only the
            // newest by start time is read.
            String query = "select * from dialogs where target_id = ? and last_server_sequence = -1 order by start_timestamp DESC limit 1";
            Cursor cursor = db.rawQuery(query, targetId);

            if (cursor == null) {
                return null;
            }

            try {
                ActiveDialog dialog = null;
                if (cursor.moveToFirst()) {
                    ActiveDialog previousOpenDialog = repository.readDialog(cursor);
                    dialog = previousOpenDialog;
                    // Registers the loaded dialog by id in the store's map before the conversation
                    // refresh.
                    repository.dialogsById.put(previousOpenDialog.dialogId, previousOpenDialog);
                    ConversationRefresher refresher = new ConversationRefresher(repository.messaging);
                    ResultHandler conversationTask =
                            new LoadConversationTask(repository.conversationStore(), previousOpenDialog.conversationId, targetId, 1);
                    new Handler(Looper.getMainLooper());
                    Conversation conversation = (Conversation) conversationTask.call();
                    // Refreshes the conversation with all its stored dialogs, loaded through kind
                    // 1 of this class.
                    refresher.refresh(
                     conversation,
                     (ArrayList) new DialogLoadTask(repository, previousOpenDialog.conversationId, 1).call()
                    );
                }
                return dialog;
            } finally {
                // Once the cursor is open it is closed on every path, including when the refresh
                // throws.
                cursor.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
