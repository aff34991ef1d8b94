/*
 * A socket request that changes a conversation's TTR. It sends an UpdateConversationField built
 * from the conversation id, TTR type and value, tagged with the request id, and its replies go to
 * a RequestResponseHandler with code 3.
 */
package messaging.requests;

import messaging.protocol.SocketRequest;
import messaging.protocol.UpdateConversationField;
import socket.ResponseHandler;
import model.TtrType;

public final class ChangeConversationTtrRequest extends SocketRequest {
    public String conversationId;
    public TtrType ttrType;
    public int ttrValue;

    public ChangeConversationTtrRequest(String socketUrl, String conversationId, TtrType ttrType) {
        super(socketUrl);
        this.conversationId = conversationId;
        this.ttrType = ttrType;
        // ttrValue starts at 0 and is sent unchanged unless a caller sets it before buildBody
        // runs.
        this.ttrValue = 0;
    }

    @Override
    public String buildBody() {
        return new UpdateConversationField(this.conversationId, this.ttrType, this.ttrValue).toJsonString(this.requestId);
    }

    @Override
    public String getName() {
        return "ChangeConversationTTRRequest";
    }

    @Override
    public ResponseHandler createHandler() {
        return new RequestResponseHandler(this, 3);
    }
}
