/*
 * Handles the temporary welcome message and outbound messages kept under the placeholder
 * KEY_WELCOME_DIALOG_ID dialog, with kind choosing the job. Kind 0 deletes the welcome row and
 * returns a Boolean. Kind 1 deletes the placeholder's outbound rows (serverSequence -5) and
 * reconnects the brand after a deletion. When the table is empty, it instead runs a dialog task
 * whose Boolean goes to a new kind-3 instance's onResult. Any other kind returns the decrypted
 * text of the first -5 row. In onResult, true sets cleanupDone on the repository.
 */
package ams.core;

import android.database.Cursor;

import app.chat2.AppContext;
import crypto.EncryptionVersion;
import app.callback.Database;
import app.callback.Deferred;
import app.callback.ResultHandler;
import app.callback.ResultListener;
import logging.Logger;
import crypto.Encryptor;

import java.util.Objects;

public final class WelcomeMessageTask implements ResultHandler, ResultListener {
    public final ConversationRepository store;
    /**
     * Selects the branch in call(); onResult does not read it.
     */
    public final int kind;

    public WelcomeMessageTask(ConversationRepository store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ConversationRepository wm = this.store;
                Objects.requireNonNull(wm);

                boolean success;
                try {
                    String sql = "DELETE FROM messages WHERE eventId = \"KEY_WELCOME_DIALOG_ID-wm\" AND serverSequence = -4";
                    // Returns true only when the returned cursor has a first row and a positive
                    // count. Any exception from the statement or the cursor gives false, and
                    // try-with-resources closes the cursor.
                    try (Cursor cursor = ((Database) wm.database).rawQuery(sql)) {
                        boolean moveToFirst = cursor.moveToFirst();
                        success = moveToFirst && cursor.getCount() > 0;
                    }
                } catch (Exception e) {
                    success = false;
                }
                return success;
            }
            case 1: {
                ConversationRepository ams = this.store;
                Objects.requireNonNull(ams);
                // All rows are read here only to compare the first and last _id; the delete below
                // is a separate statement.
                try (Cursor cursor = ((Database) ams.database).query(null, null, null)) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("_id");
                        int firstId = cursor.getInt(index);
                        cursor.moveToLast();
                        index = cursor.getColumnIndex("_id");
                        int lastId = cursor.getInt(index);
                        Logger.instance.debug("AmsMessages", "removeLastOutboundMessage: removing outbound message");
                        String whereClause = "serverSequence" + "=? AND " + "dialogId" + "=?";
                        int affectedRows = ((Database) ams.database).delete(whereClause, new String[]{String.valueOf(-5), "KEY_WELCOME_DIALOG_ID"});
                        // Equal first and last ids mean the read returned a single row. For
                        // example, one row with id 42 gives 42 == 42, so if anything was deleted
                        // the repository is flagged cleanupDone.
                        if (firstId == lastId && affectedRows > 0) {
                            Logger.instance.debug("AmsMessages", "removeLastOutboundMessage: Set welcomeMessage to be added");
                            ams.cleanupDone = true;
                        }

                        // After any deletion, the brand's stored last update time is cleared
                        // before connectBrand is called with null for both other arguments.
                        if (affectedRows > 0) {
                            Logger.instance.debug("AmsMessages", "removeLastOutboundMessage: affectedRows > 0");
                            AppContext conversations = ams.conversations;
                            conversations.clientSettings.clearLastUpdateTime(conversations.brandId);
                            conversations.connectBrand(conversations.brandId, null, null);
                        }
                    } else {
                        DialogStore dialogRepository = ams.conversations.dialogStore;
                        Objects.requireNonNull(dialogRepository);
                        // The listener is set before execute, so the dialog task's Boolean reaches
                        // the new kind-3 instance's onResult.
                        Deferred deferred = new Deferred(new DialogTask2(dialogRepository, 0));
                        WelcomeMessageTask welcomeMessageTask = new WelcomeMessageTask(ams, 3);
                        deferred.listener = welcomeMessageTask;
                        deferred.execute();
                    }
                } catch (Exception e) {
                    // Failures are logged and the method still returns null.
                    Logger.instance.error("AmsMessages", 341, "Exception while removing last outbound message", e);
                }
                return null;
            }
            default: {
                ConversationRepository wm = this.store;
                // Only the first matching row is read, and its text is decrypted with VERSION_1. A
                // null cursor or no row gives null.
                Cursor cursor = ((Database) wm.database).rawQuery("SELECT text FROM messages WHERE serverSequence =? AND dialogId =?", -5, "KEY_WELCOME_DIALOG_ID");
                String welcomeMessage = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex("text");
                            String encryptedText = cursor.getString(columnIndex);
                            welcomeMessage = Encryptor.decrypt(EncryptionVersion.VERSION_1, encryptedText);
                        }
                    } finally {
                        cursor.close();
                    }
                }

                return welcomeMessage;
            }
        }
    }

    @Override
    public final void onResult(Object result) {
        ConversationRepository ams = this.store;
        // The result must be a non-null Boolean, or unboxing it throws NullPointerException.
        Boolean conversationWithoutWelcomeMessageFound = (Boolean) result;
        Objects.requireNonNull(ams);
        // Only true changes anything; false leaves cleanupDone as it was and does not clear it.
        if (conversationWithoutWelcomeMessageFound) {
            Logger.instance.warn("AmsMessages", "removeLastOutboundMessage: Found welcome message dialog without welcome message. Add welcomeMessage listener.");
            ams.cleanupDone = true;
        }

    }
}
