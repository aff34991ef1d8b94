// Stand-in for Google datatransport's SynchronizationGuard (runs a critical section on the event store).
package transport.sync;

/** Runs work on the event store as one guarded section. */
public interface EventScheduler {
    Object runGuarded(DbOperation operation);
}
