/*
 * A socket request that publishes a delivery status for a set of messages in one conversation. The
 * PublishEvent carries the status enum's name, the message ids as an int array and an optional
 * extra payload, and replies go to handler code 7.
 */
package messaging.requests;

import java.util.Iterator;
import java.util.List;

import payload.JsonPayload;
import messaging.protocol.EventType;
import messaging.protocol.PublishEvent;
import messaging.protocol.SocketRequest;
import socket.ResponseHandler;
import session.MessageStatus;

public final class DeliveryStatusRequest extends SocketRequest {
    public String conversationId;
    public MessageStatus deliveryStatus;
    public JsonPayload extra;
    public List messageIds;
    /**
     * Stays AcceptStatusEvent unless a caller changes it before buildBody runs.
     */
    public EventType eventType = EventType.AcceptStatusEvent;
    public String sourceId;

    public DeliveryStatusRequest(String socketUrl, String conversationId, String sourceId, MessageStatus deliveryStatus, List messageIds) {
        super(socketUrl);
        // extra starts as null and is passed to PublishEvent as it is.
        this.extra = null;
        this.conversationId = conversationId;
        this.sourceId = sourceId;
        this.deliveryStatus = deliveryStatus;
        this.messageIds = messageIds;
    }

    @Override
    public final String buildBody() {
        EventType eventType = this.eventType;
        // Each list element must be an Integer: unboxing throws ClassCastException for any other
        // type and NullPointerException for null. An empty list gives an empty array.
        int[] ids = new int[this.messageIds.size()];
        Iterator it = this.messageIds.iterator();
        int i = 0;
        while (it.hasNext()) {
            ids[i] = (Integer) it.next();
            i++;
        }
        // deliveryStatus must not be null, because name() is called on it here.
        return new PublishEvent(this.conversationId, this.sourceId, eventType, this.deliveryStatus.name(), ids, this.extra).toJsonString(this.requestId);
    }

    @Override
    public final String getName() {
        return "DeliveryStatusUpdateRequest";
    }

    @Override
    public final ResponseHandler createHandler() {
        return new RequestResponseHandler(this, 7);
    }
}
