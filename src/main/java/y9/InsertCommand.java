package y9;

import android.content.ContentValues;

/**
 * Inserts one row (an existing one with the same unique key is kept).
 */
public final class InsertCommand extends DbCommand {
    public InsertCommand(ContentValues values) {
        super(values);
    }

    @Override
    public int getType() {
        return 0;
    }
}
