// Stand-in for Google datatransport's TransportContext (where events go: backend, extras, priority).
package transport;

import events.Priority;

/** The destination of a batch of events: its backend's name, extra bytes and priority. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
