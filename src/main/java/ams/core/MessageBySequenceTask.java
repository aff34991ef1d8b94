/*
 * Looks up one stored message by its server sequence within the welcome dialog, returning the
 * message or null.
 */
package ams.core;

import android.database.Cursor;

import app.callback.Database;
import app.callback.ResultHandler;

public final class MessageBySequenceTask implements ResultHandler {

    public final ConversationRepository store;
    public final int serverSequence;

    public MessageBySequenceTask(ConversationRepository store, int serverSequence) {
        this.store = store;
        this.serverSequence = serverSequence;
    }

    @Override
    public final Object call() {
        ConversationRepository conversationStore = this.store;
        int sequence = this.serverSequence;
        Database database = (Database) conversationStore.database;
        // The argument order matches the placeholders: the sequence first, then the dialog id.
        String[] selectionArgs = {String.valueOf(sequence), "KEY_WELCOME_DIALOG_ID"};
        ChatMessage message = null;
        Cursor cursor = database.query(null, "serverSequence =? AND dialogId =?", selectionArgs);
        if (cursor != null) {
            try {
                // Only the first matching row is read; any further matches are ignored.
                if (cursor.moveToFirst()) {
                    message = ConversationRepository.messageFromCursor(cursor);
                }
            } finally {
                // The finally block closes the cursor even if building the message throws.
                cursor.close();
            }
        }
        return message;
    }
}
