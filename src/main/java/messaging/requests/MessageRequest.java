/*
 * Sends one consumer message to the server as an "ms.PublishEvent" request frame and handles the
 * reply. The constructor picks the target dialog and looks up its conversation id in the dialog
 * store. buildBody then wraps the dialog id, conversation id, event id, the event from
 * publishMessage and any metadata in a "req" frame keyed by requestId. The reply handler reports
 * each outcome to the message store's sender by requestId and eventId, then tells the callback if
 * one is set. publishMessage must be assigned before buildBody runs.
 */
package messaging.requests;

import org.json.JSONException;
import org.json.JSONObject;

import ams.core.ActiveDialog;
import app.chat2.AppContext;
import app.publish.PublishMessage;
import logging.Logger;
import messaging.protocol.SocketRequest;
import payload.JsonPayload;
import socket.ResponseHandler;

/**
 * Publishes one consumer message ("ms.PublishEvent") on a dialog. The reply carries the message's
 * server sequence; the stored message then becomes SENT.
 */
public class MessageRequest extends SocketRequest {
    public final AppContext appContext;
    public final String eventId;
    public final String targetId;
    public String dialogId;
    public String conversationId;
    public final String consumerId;
    public PublishMessage publishMessage;
    public JsonPayload metadata;

    /**
     * The dialog is the active one (activeDialogId); its conversation id is taken from the dialog
     * store, or the dialog id when the dialog is not known yet.
     */
    public MessageRequest(AppContext appContext, String eventId, String targetId, String requestDialogId,
                          String activeDialogId, String consumerId) {
        // The socket URL comes from the account of the brand that targetId resolves to, so the
        // request goes over that brand's connection.
        super(appContext.accountsManager.getConnectionUrl(appContext.resolveBrand(targetId)));
        this.appContext = appContext;
        this.eventId = eventId;
        this.targetId = targetId;
        // The active dialog wins over the requested one. For example, active "d2" and requested
        // "d1" give "d2"; if both are null, dialogId is null.
        this.dialogId = activeDialogId != null ? activeDialogId : requestDialogId;
        this.consumerId = consumerId;
        ActiveDialog dialog = appContext.dialogStore.getDialog(this.dialogId);
        // Falls back to the dialog id when the store has no such dialog or the dialog has no
        // conversation id yet. For example, unknown dialog "d2" gives conversationId "d2".
        this.conversationId = dialog != null && dialog.conversationId != null ? dialog.conversationId : this.dialogId;
    }

    public final void setMetadata(JsonPayload metadata) {
        this.metadata = metadata;
    }

    @Override
    public String buildBody() {
        JSONObject frame = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("dialogId", dialogId);
            body.put("conversationId", conversationId);
            body.put("eventId", eventId);
            // publishMessage must be set before this call; toEvent supplies the event JSON that
            // goes under "event".
            JSONObject event = publishMessage.toEvent();
            body.put("event", event);
            // Metadata is left out when the wrapper or its value is null, so the key only appears
            // when there is something to send.
            if (metadata != null && metadata.value != null) {
                body.put("metadata", metadata.value);
            }
            frame.put("kind", "req");
            frame.put("id", requestId);
            frame.put("type", "ms.PublishEvent");
            frame.put("body", body);
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked so callers of buildBody need no
            // checked-exception handling.
            throw new IllegalStateException(e);
        }
        return frame.toString();
    }

    @Override
    public String getName() {
        return "SendMessageRequest";
    }

    @Override
    public ResponseHandler createHandler() {
        return new ResponseHandler() {
            @Override
            public Object parseResponse(JSONObject json) {
                // A reply with no "code" counts as 200. For example, {"body":{"sequence":12}}
                // leads to onReply(requestId, eventId, 12, false).
                int code = json.optInt("code", 200);
                JSONObject body = json.optJSONObject("body");
                // A code of 400 or more, or a missing body, is treated as a rejection: the sender
                // gets sequence -1 with the failure flag set.
                if (code >= 400 || body == null) {
                    Logger.instance.warn("SendMessageRequest", "message " + eventId + " rejected: " + json);
                    appContext.messageStore.sender.onReply(requestId, eventId, -1, true);
                    if (callback != null) {
                        callback.onError(new Exception("publish failed: " + code));
                    }
                    return json;
                }
                // A successful reply with no "sequence" still reports success, with sequence -1.
                appContext.messageStore.sender.onReply(requestId, eventId, body.optInt("sequence", -1), false);
                if (callback != null) {
                    callback.onSuccess(body.toString());
                }
                return json;
            }

            @Override
            public String getExpectedType() {
                return "ms.PublishEventResponse";
            }

            @Override
            public boolean isResultValid(Object result) {
                // Every parsed reply is accepted as valid.
                return true;
            }
        };
    }
}
