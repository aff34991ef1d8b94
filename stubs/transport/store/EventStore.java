// Stand-in for Google datatransport's EventStore (the store of events waiting to be uploaded).
package transport.store;

import transport.sync.DbOperation;

/** A store of pending events whose operations run in one transaction each. */
public interface EventStore {
    Object runInTransaction(DbOperation operation);
}
