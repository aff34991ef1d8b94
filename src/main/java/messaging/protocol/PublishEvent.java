/*
 * Builds an ms.PublishEvent request in two shapes: a chat-state event, and a delivery status for a
 * list of message sequences. Each constructor fills the event JSON once. writeBody later copies
 * the conversation id, the dialog id, the event and any metadata into the inherited body object.
 */
package messaging.protocol;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.ConversationStore;
import payload.JsonPayload;
import model.ChatState;

/**
 * Body of "ms.PublishEvent" for a chat state change or a delivery status of messages.
 */
public final class PublishEvent extends ConversationStore {
    public final String conversationId;
    public final String dialogId;
    public final JSONObject event = new JSONObject();
    public final JsonPayload extra;

    /**
     * A chat state event (the consumer typing or not) in the conversation's main dialog.
     */
    public PublishEvent(String requestName, String conversationId, EventType eventType, ChatState chatState) {
        this.conversationId = conversationId;
        // The chat-state form takes no separate dialog id, so the conversation id doubles as the
        // dialog id.
        this.dialogId = conversationId;
        this.extra = null;
        try {
            event.put("type", eventType.name());
            event.put("chatState", chatState.name());
        } catch (JSONException e) {
            // Rethrown unchecked so callers building an event need not handle JSONException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A delivery status (ACCEPT, READ, ACTION ...) for the messages with the given sequences.
     */
    public PublishEvent(String conversationId, String dialogId, EventType eventType, String status, int[] sequences,
                        JsonPayload extra) {
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.extra = extra;
        try {
            event.put("type", eventType.name());
            event.put("status", status);
            JSONArray list = new JSONArray();
            // Sequences keep the array's order; e.g. {4, 5} gives "sequenceList":[4,5], and an
            // empty array gives an empty list.
            for (int sequence : sequences) {
                list.put(sequence);
            }
            event.put("sequenceList", list);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getName() {
        return "ms.PublishEvent";
    }

    @Override
    public void writeBody(JSONObject object) throws JSONException {
        JSONObject body = (JSONObject) this.body;
        body.put("conversationId", conversationId);
        body.put("dialogId", dialogId);
        body.put("event", event);
        // Metadata is sent only when extra carries a value; otherwise the key is left out of the
        // body.
        if (extra != null && extra.value != null) {
            body.put("metadata", extra.value);
        }
        object.put("body", body);
    }
}
