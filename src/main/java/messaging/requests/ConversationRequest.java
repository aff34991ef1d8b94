/*
 * Sends cm.ConsumerRequestConversation for a brand and applies the reply to the local stores. The
 * brand is resolved through the app context and used both for the connection URL and for the body.
 * buildBody writes the channel type, the TTR definition name and any conversation context. The
 * handler first removes the request's temporary id from the pending set. On failure it tells the
 * conversation store and then the callback's onError. On success it passes the real conversation
 * and dialog ids to the dialog store before calling the callback's onSuccess.
 */
package messaging.requests;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat2.AppContext;
import app.publish.PublishMessage;
import logging.Logger;
import messaging.protocol.SocketRequest;
import payload.JsonPayload;
import socket.ResponseHandler;

/**
 * Asks the server to open a new conversation for the brand ("cm.ConsumerRequestConversation").
 * Until the reply comes the conversation and its dialog exist locally under temporary ids; the
 * reply gives the real conversation id, and the stores then move to it and send the messages
 * queued on the pending dialog.
 */
public final class ConversationRequest extends SocketRequest {
    public final AppContext appContext;
    public final String targetId;
    public final String brandId;
    public final String tempConversationId;
    public final String tempDialogId;
    public PublishMessage publishMessage;
    public JsonPayload metadata;

    public ConversationRequest(AppContext appContext, String targetId, String brandId, String tempConversationId,
                               String tempDialogId) {
        // super() has to run first, so the brand is resolved there for the URL and resolved again
        // for the field.
        super(appContext.accountsManager.getConnectionUrl(appContext.resolveBrand(brandId)));
        this.appContext = appContext;
        this.targetId = targetId;
        this.brandId = appContext.resolveBrand(brandId);
        this.tempConversationId = tempConversationId;
        this.tempDialogId = tempDialogId;
    }

    /**
     * Takes effect only if called before the frame is built, since buildBody reads metadata then;
     * a null payload or a null value leaves conversationContext out.
     */
    public final void setMetadata(JsonPayload metadata) {
        this.metadata = metadata;
    }

    @Override
    public String buildBody() {
        JSONObject frame = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("brandId", brandId);
            body.put("channelType", "MESSAGING");
            body.put("ttrDefName", "NORMAL");
            if (metadata != null && metadata.value != null) {
                body.put("conversationContext", metadata.value);
            }
            frame.put("kind", "req");
            frame.put("id", requestId);
            frame.put("type", "cm.ConsumerRequestConversation");
            frame.put("body", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return frame.toString();
    }

    @Override
    public String getName() {
        return "ConsumerRequestConversation";
    }

    @Override
    public ResponseHandler createHandler() {
        return new ResponseHandler() {
            @Override
            public Object parseResponse(JSONObject json) {
                int code = json.optInt("code", 200);
                JSONObject body = json.optJSONObject("body");
                // Done before the result is checked, so the temporary id, which SocketRequest set
                // to the request id, leaves the pending set whether the request succeeds or fails.
                appContext.conversationStore.tempRequests.ids.remove(tempId);
                // A missing body counts as failure here, unlike in SimpleRequest, which
                // substitutes an empty one.
                if (code >= 400 || body == null) {
                    Logger.instance.warn("ConsumerRequestConversation", "request failed: " + json);
                    appContext.conversationStore.onConversationRequestFailed(targetId);
                    if (callback != null) {
                        callback.onError(new Exception("request conversation failed: " + code));
                    }
                    return json;
                }
                // optString yields "" when conversationId is absent; e.g. body
                // {"conversationId":"c1"} with no dialogId gives dialog id "c1", as the dialog id
                // falls back to the conversation id.
                String conversationId = body.optString("conversationId");
                String dialogId = body.optString("dialogId", conversationId);
                Logger.instance.info("ConsumerRequestConversation", "new conversation " + conversationId);
                // Runs before the callback, so onSuccess fires only after the dialog store has
                // been handed the new ids.
                appContext.dialogStore.onConversationCreated(targetId, brandId, conversationId, dialogId);
                if (callback != null) {
                    callback.onSuccess(conversationId);
                }
                return json;
            }

            @Override
            public String getExpectedType() {
                return "cm.RequestConversationResponse";
            }

            @Override
            public boolean isResultValid(Object result) {
                return true;
            }
        };
    }
}
