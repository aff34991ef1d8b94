// Stand-in for Google datatransport's WorkScheduler (renamed into app.dispatch): plans a destination's next upload.
package app.dispatch;

import transport.TransportContext;

/** Plans an upload attempt for a destination (force: even when one is already planned). */
public interface WorkScheduler {
    void schedule(TransportContext context, int attemptNumber, boolean force);
}
