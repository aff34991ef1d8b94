// Stand-in for the small event-store jobs of Google datatransport's uploader (clean-up, opening a transaction).
package transport.tasks;

import android.database.sqlite.SQLiteDatabase;

import transport.store.SqliteEventStore;
import transport.sync.DbOperation;

/** One job on the event store: kind 3 drops expired events (target the store), 6 begins a transaction (target the database). */
public final class StoreTask implements DbOperation {
    public final Object target;
    public final int kind;

    public StoreTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        if (kind == 6) {
            ((SQLiteDatabase) target).beginTransaction();
            return null;
        }
        return ((SqliteEventStore) target).cleanUp();
    }
}
