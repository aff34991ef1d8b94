// Stand-in for Google datatransport's EventInternal (an event waiting to be sent).
package transport;

import java.util.Map;

/** An event: the transport it belongs to, when it happened, its payload, code and metadata. */
public final class EventData {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final EncodedPayload encodedPayload;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventData(String transportName, long eventMillis, long uptimeMillis, EncodedPayload encodedPayload,
                     Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encodedPayload = encodedPayload;
        this.code = code;
        this.metadata = metadata;
    }
}
