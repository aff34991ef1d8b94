package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

import messaging.protocol.SimpleRequest;

/**
 * Subscribes to a dialog's messaging events from a sequence on ("ms.SubscribeMessagingEvents"):
 * the server sends the events already there, then each new one, as notifications.
 */
public final class SubscribeRequest extends SimpleRequest {
    public final String conversationId;
    public final String dialogId;
    public final int fromSequence;

    public SubscribeRequest(String url, String conversationId, String dialogId, int fromSequence) {
        super(url, "ms.SubscribeMessagingEvents");
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.fromSequence = fromSequence;
    }

    @Override
    public JSONObject body() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("conversationId", conversationId);
        body.put("dialogId", dialogId);
        body.put("fromSeq", fromSequence);
        return body;
    }

    @Override
    public String responseType() {
        return "GenericSubscribeResponse";
    }
}
