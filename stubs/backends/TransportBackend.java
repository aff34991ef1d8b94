// Stand-in for Google datatransport's TransportBackend (where a destination's events are sent).
package backends;

import transport.EventData;

/** A destination's backend; before an event is stored it may add its own metadata. */
public interface TransportBackend {
    EventData decorate(EventData event);
}
