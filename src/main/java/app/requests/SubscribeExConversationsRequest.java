/*
 * Builds the body of the conversation-changes subscription from the consumer, brand and last
 * update time. When the server replies, it stamps the brand's last update time in the client
 * properties, so the next subscription asks only for changes after it.
 */
package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.ClientProperties;
import messaging.protocol.SimpleRequest;
import messaging.protocol.SubscribeExConversationsBody;

/**
 * Subscribes to the changes of the consumer's conversations that changed since the given time
 * ("cqm.SubscribeExConversations"); the changes then come as notifications.
 */
public final class SubscribeExConversationsRequest extends SimpleRequest {
    public final ClientProperties connections;
    public final long lastUpdateTime;
    public final String brandId;
    public final String consumerId;

    public SubscribeExConversationsRequest(ClientProperties connections, long lastUpdateTime, String brandId, String url,
                                           String consumerId) {
        super(url, "cqm.SubscribeExConversations");
        this.connections = connections;
        this.lastUpdateTime = lastUpdateTime;
        this.brandId = brandId;
        this.consumerId = consumerId;
    }

    @Override
    public JSONObject body() throws JSONException {
        // A time of zero or below means no earlier update is known and is sent as -1: 0 becomes
        // -1, while 1700 stays 1700.
        SubscribeExConversationsBody body = new SubscribeExConversationsBody(consumerId, -1L,
                lastUpdateTime > 0 ? lastUpdateTime : -1L, new String[0], brandId, new String[]{"OPEN", "CLOSE"});
        JSONObject frame = new JSONObject();
        body.writeBody(frame);
        return frame.getJSONObject("body");
    }

    @Override
    public void onResponse(JSONObject body) {
        // The stamp is the time the reply arrived, not the time the request was built.
        connections.saveLastUpdateTime(brandId, System.currentTimeMillis());
    }

    @Override
    public String responseType() {
        return "cqm.SubscribeExConversationsResponse";
    }
}
