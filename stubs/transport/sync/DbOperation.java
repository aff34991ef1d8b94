// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection (work run inside the event store's transaction).
package transport.sync;

/** Work that runs inside one transaction of the event store. */
public interface DbOperation {
    Object execute();
}
