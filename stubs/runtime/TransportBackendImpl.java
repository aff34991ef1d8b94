// Stand-in for a Google datatransport backend (e.g. CctBackend); no service is reachable here.
package runtime;

import backends.TransportBackend;
import transport.EventData;

/** A named backend that adds no metadata of its own. */
public class TransportBackendImpl implements TransportBackend {
    public final String name;

    public TransportBackendImpl(String name) {
        this.name = name;
    }

    @Override
    public EventData decorate(EventData event) {
        return event;
    }
}
