package y9;

import android.content.ContentValues;

/**
 * Updates the rows of a selection, or inserts the row when none matches.
 */
public final class UpsertCommand extends DbCommand {
    public final ContentValues insertValues;
    public final String selection;
    public final String[] selectionArgs;

    public UpsertCommand(ContentValues insertValues, ContentValues values, String selection, String[] selectionArgs) {
        super(values);
        this.insertValues = insertValues;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public int getType() {
        return 2;
    }
}
