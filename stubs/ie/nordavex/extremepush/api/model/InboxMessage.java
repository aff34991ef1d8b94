// Stand-in for the push vendor SDK's inbox content event.
package ie.nordavex.extremepush.api.model;

/**
 * Event carrying the inbox content (JSON text) fetched from the push service.
 */
public class InboxMessage {
    public final String mInbox;

    public InboxMessage(String inbox) {
        mInbox = inbox;
    }
}
