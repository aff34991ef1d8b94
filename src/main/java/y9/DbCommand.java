package y9;

import android.content.ContentValues;

import ams.core.PreviewInsertCallback;

/**
 * A write of a batch of message rows: 0 insert, 1 update, 2 insert or update. callback hears the
 * new row's id once it is written.
 */
public abstract class DbCommand {
    public final ContentValues values;
    public PreviewInsertCallback callback;

    public DbCommand(ContentValues values) {
        this.values = values;
    }

    public abstract int getType();

    public final void onExecuted(long rowId) {
        if (callback != null) {
            callback.onInsertComplete(rowId);
        }
    }
}
