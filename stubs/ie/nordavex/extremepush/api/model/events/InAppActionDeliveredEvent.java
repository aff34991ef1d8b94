// Stand-in for the push vendor SDK's "in-app message delivered" event.
package ie.nordavex.extremepush.api.model.events;

import ie.nordavex.extremepush.api.model.Message;

/**
 * Posted when an in-app message has been shown; its data is the message.
 */
public class InAppActionDeliveredEvent {
    private final Message message;

    public InAppActionDeliveredEvent(Message message) {
        this.message = message;
    }

    public Object getData() {
        return message;
    }
}
