/*
 * Advances a dialog's stored server sequence only when the new value follows the stored one by the
 * given gap, as a ResultHandler task that returns whether a row changed. When nothing is updated,
 * it reads the stored sequence back and logs it. A dialog update notice goes through DialogStore
 * whenever a dialog is given and notifyOnUpdate is set, whether or not the row changed.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;

import format.DateFormatUtils;
import logging.Logger;
import app.callback.Database;
import app.callback.ResultHandler;

public final class SequenceUpdateTask implements ResultHandler {
    public final DialogStore repository;
    public final int sequence;
    public final int gap;
    public final String dialogId;
    public final ActiveDialog dialog;
    public final boolean notifyOnUpdate;

    public SequenceUpdateTask(DialogStore repository, int sequence, int gap, String dialogId, ActiveDialog dialog, boolean notifyOnUpdate) {
        this.repository = repository;
        this.sequence = sequence;
        this.gap = gap;
        this.dialogId = dialogId;
        this.dialog = dialog;
        this.notifyOnUpdate = notifyOnUpdate;
    }

    @Override
    public final Object call() {
        DialogStore repo = repository;
        int sequence = this.sequence;
        int gap = this.gap;
        String dialogId = this.dialogId;
        ActiveDialog dialog = this.dialog;
        boolean notifyOnUpdate = this.notifyOnUpdate;

        ContentValues contentValues = new ContentValues();
        contentValues.put("last_server_sequence", sequence);
        // The update applies only if stored + gap equals sequence: stored 5, gap 1 and sequence 6
        // sets 6, while stored 4 leaves the row unchanged and returns false. gap and sequence go
        // into the SQL text as numbers.
        String whereClause = "dialog_id=? and last_server_sequence+" + gap + " = " + sequence;
        String[] whereArgs = {dialogId};
        int updatedRows = ((Database) repo.database).update(contentValues, whereClause, whereArgs);
        Logger.instance.debug(
         "AmsDialogs",
         "update sequence " + sequence + " for " + dialogId + ". gap = " + gap + ". updated rows = " + updatedRows
        );

        // Runs before the update result is checked, so listeners are told even when no row
        // changed.
        if (dialog != null && notifyOnUpdate) {
            DialogStore.notifyDialogUpdated(dialog);
        }
        if (updatedRows > 0) {
            return true;
        } else {
            Database db = (Database) repo.database;
            String query = "select last_server_sequence from dialogs where dialog_id =?";
            // whereArgs still holds only the dialog id, reused here as the query argument.
            Cursor cursor = db.rawQuery(query, whereArgs);
            // A missing dialog row skips the log and still returns false.
            if (cursor.moveToFirst()) {
                int lastSequenceStored = cursor.getInt(cursor.getColumnIndex("last_server_sequence"));
                DateFormatUtils.logValue("No rows updated! last sequence stored in db : ", lastSequenceStored, Logger.instance, "AmsDialogs");
            }
            cursor.close();
            return false;
        }
    }
}
