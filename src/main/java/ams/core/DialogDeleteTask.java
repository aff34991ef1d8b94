/*
 * Deletes dialog rows for a target id when run as a ResultHandler task, and returns the deleted
 * row count. The kind chosen at construction fixes the filter: kind 1 removes every row for the
 * target, and any other kind removes only rows whose state is 0.
 */
package ams.core;

import app.callback.Database;
import app.callback.ResultHandler;

public final class DialogDeleteTask implements ResultHandler {
    public final int kind;
    public final DialogStore repository;
    @SuppressWarnings("CanBeFinal")
    public String whereClause;
    @SuppressWarnings("CanBeFinal")
    public String[] whereArgs;

    /**
     * The dialogId argument is matched against the target_id column, not dialog_id.
     */
    public DialogDeleteTask(DialogStore repository, String dialogId, int kind) {
        this.kind = kind;
        if (kind == 1) {
            this.repository = repository;
            this.whereClause = "target_id=?";
            this.whereArgs = new String[]{dialogId};
        } else {
            this.repository = repository;
            this.whereClause = "target_id=? and state=?";
            this.whereArgs = new String[]{dialogId, String.valueOf(0)};
        }
    }

    @Override
    public final Object call() {
        // Both branches delete with the filter built in the constructor, so kind only matters
        // there.
        switch (kind) {
            case 0:
                return delete();
            default:
                return delete();
        }
    }

    public final Integer delete() {
        switch (kind) {
            case 0:
                return ((Database) repository.database).delete(whereClause, whereArgs);
            default:
                return ((Database) repository.database).delete(whereClause, whereArgs);
        }
    }
}
