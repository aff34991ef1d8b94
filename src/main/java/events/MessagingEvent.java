/*
 * Turns one entry of a server change list into read-only fields, using defaults for missing keys
 * rather than failing. The nested Change decodes the entry's "event" object in the same way.
 * MessagingEventNotification builds one of these for each entry of its "changes" array.
 */
package events;

import org.json.JSONArray;
import org.json.JSONObject;

import messaging.protocol.EventType;
import model.ChatState;
import participants.ParticipantRole;

/**
 * One event published on a dialog, as the server notifies it: who sent it (originatorId and
 * role), its sequence and time, and the change (a message, a delivery status or a chat state).
 */
public final class MessagingEvent {
    public final String dialogId;
    public final String conversationId;
    public final int sequence;
    public final String originatorId;
    public final ParticipantRole role;
    public final long serverTimestamp;
    public final String eventId;
    public final JSONArray metadata;
    public final JSONObject event;
    public final Change change;

    public MessagingEvent(JSONObject json) {
        dialogId = json.optString("dialogId");
        conversationId = json.optString("conversationId");
        // optInt gives -1 when "sequence" is absent or not numeric, so -1 marks an event without a
        // usable sequence.
        sequence = json.optInt("sequence", -1);
        originatorId = json.optString("originatorId");
        JSONObject originatorMetadata = json.optJSONObject("originatorMetadata");
        // When originatorMetadata is missing, null is passed to ParticipantRole.of instead of a
        // role name.
        role = ParticipantRole.of(originatorMetadata != null ? originatorMetadata.optString("role") : null);
        // A missing timestamp falls back to the device clock at parse time, so such an event is
        // stamped as if it had just arrived.
        serverTimestamp = json.optLong("serverTimestamp", System.currentTimeMillis());
        // The has() check keeps eventId null when the key is absent, rather than the empty string
        // optString would give.
        eventId = json.has("eventId") ? json.optString("eventId") : null;
        metadata = json.optJSONArray("metadata");
        JSONObject eventJson = json.optJSONObject("event");
        // The event is never null: an empty object lets Change run and leave every field at its
        // default.
        event = eventJson != null ? eventJson : new JSONObject();
        change = new Change(event);
    }

    /**
     * What the event changes: its type, the chat state of a ChatStateEvent, the status and
     * sequences of an AcceptStatusEvent, and the content of a message.
     */
    public static final class Change {
        public final EventType type;
        public final ChatState chatState;
        public final session.MessageStatus status;
        public final int[] sequenceList;
        public final String contentType;
        public final Object message;

        public Change(JSONObject event) {
            EventType eventType;
            try {
                // optString returns "" for a missing type, and valueOf("") throws
                // IllegalArgumentException, so both a missing type and an unknown type end up as a
                // null type.
                eventType = EventType.valueOf(event.optString("type"));
            } catch (IllegalArgumentException e) {
                eventType = null;
            }
            type = eventType;
            ChatState state = null;
            // chatState and status are parsed only when their keys exist; an unrecognised name is
            // swallowed and leaves the field null.
            if (event.has("chatState")) {
                try {
                    state = ChatState.valueOf(event.optString("chatState"));
                } catch (IllegalArgumentException ignored) {
                }
            }
            chatState = state;
            session.MessageStatus messageStatus = null;
            if (event.has("status")) {
                try {
                    messageStatus = session.MessageStatus.valueOf(event.optString("status"));
                } catch (IllegalArgumentException ignored) {
                }
            }
            status = messageStatus;
            // sequenceList is never null: it is an empty array when absent, and any entry that is
            // not numeric becomes 0 through optInt.
            JSONArray sequences = event.optJSONArray("sequenceList");
            if (sequences != null) {
                sequenceList = new int[sequences.length()];
                for (int i = 0; i < sequences.length(); i++) {
                    sequenceList[i] = sequences.optInt(i);
                }
            } else {
                sequenceList = new int[0];
            }
            // The content type defaults to "text/plain" when the key is absent.
            contentType = event.optString("contentType", "text/plain");
            // The body is read from "message", then from "content"; if neither key exists, message
            // stays null.
            Object content = event.opt("message");
            if (content == null) {
                content = event.opt("content");
            }
            message = content;
        }
    }
}
