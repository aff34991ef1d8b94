/*
 * One socket request class with two forms, chosen by the constructor: mode 0 publishes a chat
 * state event and mode 1 updates conversation fields. buildBody, getName and createHandler each
 * switch on mode, so the body type, request name and handler code (4 or 13) always match the form.
 */
package messaging.requests;

import java.io.Serializable;
import java.util.ArrayList;

import model.ChatState;
import messaging.protocol.EventType;
import messaging.protocol.PublishEvent;
import messaging.protocol.SocketRequest;
import messaging.protocol.UpdateConversationField;
import socket.ResponseHandler;

public final class ConversationUpdateRequest extends SocketRequest {
    // 0 = chat state change, 1 = conversation field update
    public final int mode;
    /**
     * Set to ChatStateEvent in mode 0 and left null in mode 1; buildBody casts it to EventType
     * only in mode 0.
     */
    public Object chatState;
    public String conversationId;
    public String requestName;
    /**
     * Holds a ChatState in mode 0 and the field list in mode 1. buildBody casts it back according
     * to mode.
     */
    public Serializable payload;

    public ConversationUpdateRequest(String socketUrl, String conversationId, ArrayList fields) {
        super(socketUrl);
        this.mode = 1;
        this.conversationId = conversationId;
        this.payload = fields;
        this.requestName = "UpdateConversationFieldRequest";
    }

    @Override
    public String buildBody() {
        switch (this.mode) {
            case 0:
                return new PublishEvent(this.requestName, this.conversationId, (EventType) this.chatState, (ChatState) this.payload).toJsonString(this.requestId);
            // Every mode other than 0 lands here, including mode 1.
            default:
                return new UpdateConversationField(this.conversationId, (ArrayList) this.payload).toJsonString(this.requestId);
        }
    }

    @Override
    public String getName() {
        switch (this.mode) {
            case 0:
                // In mode 0 the reported name is fixed, while requestName still goes into the
                // PublishEvent body.
                return "ChatStateChangeRequest";
            default:
                return this.requestName;
        }
    }

    @Override
    public ResponseHandler createHandler() {
        switch (this.mode) {
            case 0:
                return new RequestResponseHandler(this, 4);
            default:
                return new RequestResponseHandler(this, 13);
        }
    }

    /**
     * Mode 0 constructor: the passed requestName is sent inside the event, but getName reports
     * ChatStateChangeRequest.
     */
    public ConversationUpdateRequest(String socketUrl, String requestName, String conversationId, ChatState state) {
        super(socketUrl);
        this.mode = 0;
        this.chatState = EventType.ChatStateEvent;
        this.requestName = requestName;
        this.conversationId = conversationId;
        this.payload = state;
    }
}
