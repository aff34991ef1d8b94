// Stand-in for the bookkeeping side of Google datatransport's Uploader (renamed into app.dispatch).
package app.dispatch;

import time.Clock;
import transport.store.EventStore;

/** What an upload's outcome is recorded with: the event store, the scheduler of retries and the clock. */
public final class UploadCoordinator {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final Clock clock;

    public UploadCoordinator(EventStore eventStore, WorkScheduler workScheduler, Clock clock) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.clock = clock;
    }
}
