/*
 * Receives identity-provider results for a ChatState and moves the chat flow forward. A plain
 * success stores the new consumer id for the brand and calls onAuthenticated. A failure passes its
 * reason and exception to the state's listener. When the consumer has switched, the shared
 * AppContext stores, the typed-text preference, stored files and every database table are cleared
 * before the new consumer id is stored and authentication continues.
 */
package app.task;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import ams.core.ActiveDialog;
import ams.core.BrandDataCleaner;
import ams.core.Conversation;
import ams.core.UserStore;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import auth.AuthListener;
import cleanup.ConsumerCleanupTask;
import database.DatabaseManager;
import app.failure.FailureResult;
import logging.Logger;
import prefs.Preferences;
import auth.AuthResult;
import tables.Table;
import tables.TableDefinition;

import java.util.ArrayList;
import java.util.Collection;

public final class IdpTask implements AuthListener {
    public final ChatState task;

    @Override // auth.AuthListener
    public void onAuthSuccess(AuthResult authResult) {
        Logger logger = Logger.instance;
        logger.debug("IdpTask", "onAuthSuccess: Consumer: " + logger.mask(String.valueOf(authResult)));
        this.task.userStore.setConsumerId(this.task.brandId, authResult.consumerId);
        this.task.onAuthenticated();
    }

    @Override // auth.AuthListener
    public void onConsumerSwitch(AuthResult authResult, AuthResult authResult2) {
        ChatState chatState = this.task;
        String newConsumerId = authResult2.consumerId;
        String oldConsumerId = authResult.consumerId;
        // The AppContext comes from the ChatDispatcher singleton's owner field, so the clearing
        // acts on the shared stores and not on anything held by this task.
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        String brandId = chatState.brandId;
        // The consumer changed: drop all cached and stored data of the brand
        appContext.clientSettings.clearLastUpdateTime(brandId);
        appContext.messageStore.fileHandler.cancelAll();
        // Each dialog's and each conversation's timeout is cancelled before its store is cleared,
        // because once the maps are emptied those objects can no longer be reached to stop them.
        for (ActiveDialog activeDialog : (Collection<ActiveDialog>) appContext.dialogStore.dialogs.values()) {
            activeDialog.timeoutHandler.cancel();
        }
        appContext.dialogStore.clear();
        for (Conversation conversation : (Collection<Conversation>) appContext.conversationStore.conversations.values()) {
            conversation.timeoutHandler.cancel();
        }
        appContext.conversationStore.clearConversations();
        appContext.userStore.consumerIds.clear();
        BrandDataCleaner.clear(brandId);
        Preferences.getInstance().remove("KEY_TYPED_TEXT", brandId);
        // Cleanup is keyed by the old consumer id, since the new one has not been stored at this
        // point.
        new ConsumerCleanupTask(appContext, brandId, oldConsumerId).execute();
        appContext.messageStore.getFileManager().deleteFiles(brandId);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        Logger.instance.debug("DatabaseManager", "deleting db");
        // Each registered table's type picks the name to wipe: type 0 is brandProfile, 1
        // conversations, 2 dialogs, 3 files, 4 messages and every other type users. The null where
        // clause removes every row of that table, not only this brand's rows.
        for (Table table : (ArrayList<Table>) databaseManager.tables) {
            SQLiteDatabase writableDatabase = databaseManager.openHelper.getWritableDatabase();
            String tableName;
            switch (((TableDefinition) table).type) {
                case 0:
                    tableName = "brandProfile";
                    break;
                case 1:
                    tableName = "conversations";
                    break;
                case 2:
                    tableName = "dialogs";
                    break;
                case 3:
                    tableName = "files";
                    break;
                case 4:
                    tableName = "messages";
                    break;
                default:
                    tableName = "users";
                    break;
            }
            writableDatabase.delete(tableName, null, new String[0]);
        }
        // Clearing sqlite_sequence resets SQLite's AUTOINCREMENT counters, so rows inserted after
        // the wipe are numbered afresh.
        databaseManager.openHelper.getWritableDatabase().delete("sqlite_sequence", null, new String[0]);
        databaseManager.openHelper.getWritableDatabase().delete("android_metadata", null, new String[0]);
        // The new id is written here through the AppContext's user store, and again below through
        // the task's own user store under the task's brand id, once the wipe is done.
        appContext.userStore.setConsumerId(brandId, newConsumerId);
        UserStore userStore = this.task.userStore;
        String consumerId = authResult.consumerId;
        // An empty old id leaves lastConsumerId as it was instead of overwriting it with an empty
        // value.
        if (!TextUtils.isEmpty(consumerId)) {
            userStore.lastConsumerId = consumerId;
        }
        this.task.userStore.setConsumerId(this.task.brandId, authResult2.consumerId);
        this.task.onAuthenticated();
    }

    @Override // auth.AuthListener
    public void onAuthFailed(FailureResult failureResult) {
        Logger.instance.debug("IdpTask", "onAuthFailed: error: " + failureResult.toString());
        // Only the reason and the exception are forwarded; the rest of the failure result is used
        // just for the log line.
        this.task.listener.onFailure(failureResult.failureReason, failureResult.exception);
    }

    public IdpTask(ChatState chatState) {
        this.task = chatState;
    }
}
