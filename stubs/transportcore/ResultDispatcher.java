// Stand-in for Google datatransport's TransportScheduleCallback (hears whether an event was stored).
package transportcore;

/** Told once an event was scheduled: null on success, else the failure. */
public interface ResultDispatcher {
    void complete(Exception error);
}
