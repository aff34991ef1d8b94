// Stand-in for Google datatransport's EventInternal.Builder.
package transport;

import java.util.HashMap;
import java.util.Map;

/** Builds an EventData; the transport name, payload and metadata are required. */
public final class EventDataBuilder {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedPayload encodedPayload;
    public Integer code;
    public Map metadata;

    public EventDataBuilder setTransportName(String transportName) {
        this.transportName = transportName;
        return this;
    }

    public EventDataBuilder setEventMillis(long eventMillis) {
        this.eventMillis = eventMillis;
        return this;
    }

    public EventDataBuilder setUptimeMillis(long uptimeMillis) {
        this.uptimeMillis = uptimeMillis;
        return this;
    }

    @SuppressWarnings("unchecked")
    public EventData build() {
        // Unset times stay 0 here, whereas the library's builder also requires both times and
        // names only the missing properties.
        if (transportName == null || encodedPayload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties: transportName, encodedPayload, metadata");
        }
        return new EventData(transportName, eventMillis, uptimeMillis, encodedPayload, code, new HashMap<String, String>(metadata));
    }
}
