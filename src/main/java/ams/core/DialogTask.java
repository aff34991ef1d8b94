/*
 * Runs one of two writes for an ActiveDialog, chosen by mode. Mode 0 stores only the dialog's
 * last_server_sequence in the row with its dialog id; any other mode inserts the whole dialog as a
 * new row and also broadcasts BROADCAST_UPDATE_NEW_DIALOG_MSG with its target and dialog ids. Both
 * modes call DialogStore.notifyDialogUpdated after the write.
 */
package ams.core;

import android.content.ContentValues;
import android.os.Bundle;

import app.callback.Database;
import logging.Logger;
import platform.App;
import storage.BaseTable;
import text.StringUtils;

public final class DialogTask implements Runnable {
    public final int mode;
    public final DialogStore store;
    public final ActiveDialog dialog;

    @Override
    public final void run() {
        BaseTable dialogStore;
        int i = this.mode;
        if (i == 0) {
            dialogStore = this.store;
            ActiveDialog activeDialog = this.dialog;
            ContentValues contentValues = new ContentValues();
            int sequence = activeDialog.lastServerSequence;
            String dialogId = activeDialog.dialogId;
            contentValues.put("last_server_sequence", Integer.valueOf(sequence));
            // Updates 0 rows when the dialog is not stored yet; the count is only logged and the
            // notification below is sent regardless.
            int updatedRows = ((Database) dialogStore.database).update(contentValues, "dialog_id=?", new String[]{dialogId});
            Logger.INSTANCE.debug("AmsDialogs", "update sequence " + sequence + " for " + dialogId + " without gap. updated rows = " + updatedRows);
            DialogStore.notifyDialogUpdated(activeDialog);
        } else {
            dialogStore = this.store;
            ActiveDialog activeDialog2 = this.dialog;
            ((Database) dialogStore.database).insert(DialogStore.toContentValues(activeDialog2));
            Logger logger = Logger.INSTANCE;
            logger.info("AmsDialogs", StringUtils.builder("Created new current dialog with ID: ").append(activeDialog2.dialogId).toString());
            DialogStore.notifyDialogUpdated(activeDialog2);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_DIALOG_TARGET_ID", activeDialog2.targetId);
            bundle.putString("DIALOG_ID", activeDialog2.dialogId);
            logger.debug("AmsDialogs", "Sending dialog update with : " + bundle);
            App.broadcast("BROADCAST_UPDATE_NEW_DIALOG_MSG", bundle);
        }
    }

    public DialogTask(DialogStore dialogStore, ActiveDialog activeDialog, int mode) {
        this.mode = mode;
        this.store = dialogStore;
        this.dialog = activeDialog;
    }
}
