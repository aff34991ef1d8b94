/*
 * Runs one of two jobs on the dialogs table, chosen by mode, with key holding a target id in mode
 * 0 and a brand id in any other mode. Mode 0 reloads the newest dialog of the target in state 2 or
 * 3 and makes it the store's current dialog; any other mode rewrites every dialog of the brand in
 * state 3 to state 0 and logs how many rows changed.
 */
package ams.core;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Locale;

import app.callback.Database;
import logging.Logger;
import storage.BaseTable;
import text.StringUtils;

public final class DialogQueryTask implements Runnable {
    public final int mode;
    public final DialogStore store;
    public final String key;

    @Override
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            DialogStore dialogStore = this.store;
            String targetId = this.key;
            // Newest row first with limit 1, so the loop body runs at most once; an empty result
            // leaves the store's current dialog unchanged.
            for (ActiveDialog activeDialog : (ArrayList<ActiveDialog>) DialogStore.listFromCursor(((Database) dialogStore.database)
                    .query(null, "target_id=? and state in (?, ?) order by _id desc limit 1",
                    new String[]{targetId, String.valueOf(2), String.valueOf(3)}))) {
                StringUtils.logAppend(StringUtils.concatBuilder("Setting current dialog for ", targetId, ". dialog id = "),
                        activeDialog.dialogId, Logger.INSTANCE, "AmsDialogs");
                // The target's previous current dialog is reset before the loaded one is put and
                // announced, so only the loaded dialog remains current.
                dialogStore.resetCurrentDialog(targetId);
                dialogStore.putDialog(activeDialog);
                DialogStore.notifyDialogUpdated(activeDialog);
            }
        } else {
            BaseTable dialogStore = this.store;
            String brandId = this.key;
            ContentValues contentValues = new ContentValues();
            contentValues.put("state", Integer.valueOf(0));
            // Returns the number of rows changed, which is only logged; a brand with no state-3
            // dialogs changes 0 rows.
            int updatedRows = ((Database) dialogStore.database).update(contentValues, "state =? AND brand_id = ?", new String[]{String.valueOf(3), brandId});
            Logger.INSTANCE.debug("AmsDialogs", String.format(Locale.ENGLISH, "Updated %d pending dialog as Closed on DB", Integer.valueOf(updatedRows)));
        }
    }

    public DialogQueryTask(DialogStore dialogStore, String key, int mode) {
        this.mode = mode;
        this.store = dialogStore;
        this.key = key;
    }
}
