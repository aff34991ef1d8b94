// Stand-in for Google datatransport's DefaultScheduler (renamed into evdedex.tasks): stores events and plans their upload.
package evdedex.tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import app.dispatch.WorkScheduler;
import backends.TransportBackend;
import transport.store.EventStore;
import transport.store.SqliteEventStore;
import transport.sync.EventScheduler;

/** Holds what storing an event needs: the store (also its guard), the upload scheduler and the backends by name. */
public final class EventDispatcher {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final EventStore eventStore;
    public final EventScheduler guard;
    public final WorkScheduler scheduler;
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();

    public EventDispatcher(SqliteEventStore store, WorkScheduler scheduler) {
        this.eventStore = store;
        this.guard = store;
        this.scheduler = scheduler;
    }
}
