package persistence;

import android.content.ContentValues;

/**
 * An update of database rows: the new values and the rows' selection.
 */
public final class UpdateSpec {
    public final ContentValues values;
    public final String selection;
    public final String[] selectionArgs;

    public UpdateSpec(ContentValues values, String selection, String[] selectionArgs) {
        this.values = values;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }
}
