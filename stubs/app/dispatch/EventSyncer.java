// Stand-in for Google datatransport's Uploader (renamed into app.dispatch): uploads a destination's pending events.
package app.dispatch;

import transport.store.EventStoreHelper;

/** Uploads the pending events of the store it holds. */
public final class EventSyncer {
    public final EventStoreHelper eventStore;

    public EventSyncer(EventStoreHelper eventStore) {
        this.eventStore = eventStore;
    }
}
