// Stand-in for Google datatransport's EventStore, under the name app.dispatch.SyncRunnable reads it by.
package transport.store;

/** The store of pending events (see EventStore). */
public interface EventStoreHelper extends EventStore {
}
