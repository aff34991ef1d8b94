// Stand-in for Google datatransport's PersistedEvent (a stored event with its row id and destination).
package eventstore;

import transport.EventData;
import transport.TransportContext;

/** An event read back from the store: its row id, destination and contents. */
public final class EventWrapper {
    public final long id;
    public final TransportContext transportContext;
    public final EventData event;

    public EventWrapper(long id, TransportContext transportContext, EventData event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
