/*
 * Holds the values plus the WHERE clause and its arguments for an update write; getType returns 1,
 * the update code among DbCommand's three kinds.
 */
package y9;

import android.content.ContentValues;

/**
 * Updates the rows of a selection.
 */
public final class UpdateCommand extends DbCommand {
    public final String selection;
    public final String[] selectionArgs;

    public UpdateCommand(ContentValues values, String selection, String[] selectionArgs) {
        super(values);
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public int getType() {
        return 1;
    }
}
