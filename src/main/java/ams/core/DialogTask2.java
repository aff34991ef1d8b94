/*
 * Runs one of two fixed dialog-table operations as a ResultHandler task. Kind 0 reports whether a
 * dialog row with the welcome id exists; any other kind deletes the row with the temporary dialog
 * id and returns null.
 */
package ams.core;

import android.database.Cursor;

import logging.Logger;
import app.callback.Database;
import app.callback.ResultHandler;

public final class DialogTask2 implements ResultHandler {
    public final int kind;
    public final DialogStore repository;

    public DialogTask2(DialogStore repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Database database = (Database) repository.database;
                String welcomeDialogId = "KEY_WELCOME_DIALOG_ID";
                String query = "select * from dialogs where dialog_id = ?";
                Cursor cursor = database.rawQuery(query, welcomeDialogId);

                // A missing cursor counts as no welcome dialog.
                if (cursor == null) {
                    return false;
                }
                try {
                    // True when at least one row matched; the cursor is closed either way.
                    return cursor.moveToFirst();
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Deletes every row whose dialog_id is TEMP_DIALOG, and the deleted count is
                // discarded.
                String dialogId = "TEMP_DIALOG";
                ((Database) repository.database).delete("dialog_id=?", new String[]{dialogId});

                Logger.instance.debug("AmsDialogs", "Finished removing dialog");
                return null;
            }
        }
    }
}
