// Stand-in for Google datatransport's SQLiteEventStore (pending events kept in an in-memory SQLite database).
package transport.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Base64;

import eventstore.EventWrapper;
import eventstore.Executable;
import priority.PriorityMapper;
import time.Clock;
import time.SystemTimeClock;
import transport.TransportContext;
import transport.sync.DbOperation;
import transport.sync.EventScheduler;
import transportcore.EncodingName;

import java.util.Iterator;

/**
 * Keeps pending events in SQLite tables (destinations, events, payload chunks, metadata) and runs
 * work on them in transactions; it is also the guard of its own critical sections.
 */
public final class SqliteEventStore implements EventStoreHelper, EventScheduler {
    /** The encoding a stored event is read back under when none was written. */
    public static final EncodingName DEFAULT_ENCODING = new EncodingName("proto");
    /** How long work waits for a locked database before it gives up. */
    public static final long LOCK_TIMEOUT_MS = 10000L;

    /** The store's limits. */
    public static final class Config {
        public final long maxStorageSizeBytes;
        public final int maxBlobSizeBytes;
        public final long eventCleanUpAge;

        public Config(long maxStorageSizeBytes, int maxBlobSizeBytes, long eventCleanUpAge) {
            this.maxStorageSizeBytes = maxStorageSizeBytes;
            this.maxBlobSizeBytes = maxBlobSizeBytes;
            this.eventCleanUpAge = eventCleanUpAge;
        }
    }

    public final Config config;
    public final Clock clock;
    private final SQLiteDatabase database;

    /** 10 MB of storage, payloads over 80 kB split in chunks, events dropped after a week. */
    public SqliteEventStore() {
        this(new Config(10L * 1024 * 1024, 80 * 1024, 7L * 24 * 60 * 60 * 1000), new SystemTimeClock());
    }

    public SqliteEventStore(Config config, Clock clock) {
        this.config = config;
        this.clock = clock;
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras TEXT)");
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL DEFAULT 0,"
                + " payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)");
        database.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
        database.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public SQLiteDatabase getDb() {
        return database;
    }

    @Override
    public synchronized Object runInTransaction(DbOperation operation) {
        retry(() -> {
            database.beginTransaction();
            return null;
        }, transport.util.ByteArrayUtils.passThrough);
        try {
            Object result = operation.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Applies the function to the database inside one transaction and returns its result. */
    public Object inTransaction(Executable function) {
        return runInTransaction(() -> function.apply(database));
    }

    @Override
    public Object runGuarded(DbOperation operation) {
        return runInTransaction(operation);
    }

    /** Runs a critical section (as runGuarded). */
    public Object runOperation(DbOperation operation) {
        return runInTransaction(operation);
    }

    /**
     * Runs producer, trying again while the database is locked; after LOCK_TIMEOUT_MS the lock
     * failure goes to onFailure, whose result is returned.
     */
    public Object retry(DbOperation producer, Executable onFailure) {
        long start = clock.getTime();
        while (true) {
            try {
                return producer.execute();
            } catch (SQLiteDatabaseLockedException e) {
                if (clock.getTime() >= start + LOCK_TIMEOUT_MS) {
                    return onFailure.apply(e);
                }
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return onFailure.apply(e);
                }
            }
        }
    }

    /** Drops the events older than config.eventCleanUpAge; returns how many went. */
    public Integer cleanUp() {
        String cutoff = String.valueOf(clock.getTime() - config.eventCleanUpAge);
        return database.delete("events", "timestamp_ms < ?", new String[] {cutoff});
    }

    /** The row id of the destination, or null when it has none yet. */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        String priority = String.valueOf(PriorityMapper.toValue(context.priority));
        String[] args;
        if (context.extras == null) {
            selection.append(" and extras is null");
            args = new String[] {context.backendName, priority};
        } else {
            selection.append(" and extras = ?");
            args = new String[] {context.backendName, priority, Base64.encodeToString(context.extras, 0)};
        }
        try (Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection.toString(), args,
                null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    /** "(1,2,3)" for the given events' row ids. */
    public static String toInClause(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Object id = iterator.next();
            // A batch holds {row id, payload} pairs or stored events; plain ids are taken as they are.
            if (id instanceof Object[]) {
                id = ((Object[]) id)[0];
            } else if (id instanceof EventWrapper) {
                id = ((EventWrapper) id).id;
            }
            sb.append(id);
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Applies the function to the cursor and closes it. */
    public static Object readCursor(Cursor cursor, Executable function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
