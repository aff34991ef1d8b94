// Stand-in for Google datatransport's Uploader (renamed into app.dispatch): uploads a destination's pending events.
package app.dispatch;

import android.content.Context;

import java.util.List;

import transport.TransportContext;
import transport.store.EventQuery;
import transport.store.EventStoreHelper;
import transport.store.SqliteEventStore;
import transport.sync.EventScheduler;

/**
 * Uploads the pending events of the store it holds: scheduler guards the store, listener plans
 * the retries, appContext gives the network state.
 */
public final class EventSyncer {
    public final Context appContext;
    public final EventStoreHelper eventStore;
    public final EventScheduler scheduler;
    public final WorkScheduler listener;

    public EventSyncer(Context appContext, SqliteEventStore eventStore, WorkScheduler listener) {
        this.appContext = appContext;
        this.eventStore = eventStore;
        this.scheduler = eventStore;
        this.listener = listener;
    }

    /**
     * Sends the destination's pending events to its backend. No backend is registered in this
     * stand-in, so, as the uploader does for an unknown backend, the batch is dropped.
     */
    public void upload(TransportContext context, int attemptNumber) {
        SqliteEventStore store = (SqliteEventStore) eventStore;
        List batch = (List) store.runInTransaction(new EventQuery(store, context, 1));
        if (batch.isEmpty()) {
            return;
        }
        store.runInTransaction(() -> {
            for (Object event : batch) {
                String id = String.valueOf(((Object[]) event)[0]);
                store.getDatabase().delete("event_payloads", "event_id = ?", new String[] {id});
                store.getDatabase().delete("event_metadata", "event_id = ?", new String[] {id});
                store.getDatabase().delete("events", "_id = ?", new String[] {id});
            }
            return null;
        });
    }
}
