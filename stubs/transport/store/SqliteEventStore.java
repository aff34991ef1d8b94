// Stand-in for Google datatransport's SQLiteEventStore (pending events kept in an in-memory SQLite database).
package transport.store;

import android.database.sqlite.SQLiteDatabase;

import transport.sync.DbOperation;

/** Keeps pending events (backend, payload, attempts) in an SQLite table; runs operations in transactions. */
public final class SqliteEventStore implements EventStoreHelper {
    private final SQLiteDatabase database;

    public SqliteEventStore() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER,"
                + " payload BLOB, num_attempts INTEGER NOT NULL DEFAULT 0)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public synchronized Object runInTransaction(DbOperation operation) {
        database.beginTransaction();
        try {
            Object result = operation.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
