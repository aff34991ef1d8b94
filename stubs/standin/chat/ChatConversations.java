// Stand-in for the chat vendor's messaging service state (consumers, conversations, dialogs and
// their message events), kept in memory by the chat service stand-in (ChatStandIn).
package standin.chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The conversations of a chat service: each has one MAIN dialog, a consumer and (once assigned) an
 * agent, a time-to-respond, a CSAT answer, a state and the ordered message events of the dialog.
 * Every method is synchronized; the returned JSON is built from a consistent state.
 */
public final class ChatConversations {

    /** One conversation and its (single) dialog. */
    public static final class Conversation {
        public final String id;
        public final String brandId;
        public final String consumerId;
        public String agentId;
        public String state = "OPEN";
        public final long startTs = System.currentTimeMillis();
        public long endTs = -1L;
        public String closeReason;
        public String ttrType = "NORMAL";
        public long ttrValue = 3600000L;
        public JSONObject csat;
        public JSONObject context;
        /** Message events in sequence order (their "sequence" is the index). */
        public final List<JSONObject> events = new ArrayList<>();

        Conversation(String id, String brandId, String consumerId) {
            this.id = id;
            this.brandId = brandId;
            this.consumerId = consumerId;
        }

        public String dialogId() {
            return id;
        }
    }

    public final String agentId;
    public final JSONObject agentProfile;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    public ChatConversations(String agentId, String firstName, String lastName) {
        this.agentId = agentId;
        this.agentProfile = new JSONObject();
        try {
            agentProfile.put("userId", agentId).put("fName", firstName).put("lName", lastName)
                    .put("nickName", firstName).put("description", "Support agent").put("avatarUrl", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized Conversation get(String conversationId) {
        return conversations.get(conversationId);
    }

    /** The consumer's open conversation of the brand, or null. */
    public synchronized Conversation openOf(String brandId, String consumerId) {
        for (Conversation c : conversations.values()) {
            if (c.brandId.equals(brandId) && c.consumerId.equals(consumerId) && c.state.equals("OPEN")) {
                return c;
            }
        }
        return null;
    }

    public synchronized List<Conversation> of(String brandId, String consumerId) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (c.brandId.equals(brandId) && (consumerId == null || c.consumerId.equals(consumerId))) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized List<Conversation> all() {
        return new ArrayList<>(conversations.values());
    }

    /**
     * A new open conversation for the consumer, assigned to the stand-in's agent; an open one of
     * the brand is answered again instead (a consumer has one open conversation per brand).
     */
    public synchronized Conversation request(String brandId, String consumerId, String ttrDefName, JSONObject context) {
        Conversation open = openOf(brandId, consumerId);
        if (open != null) {
            return open;
        }
        Conversation c = new Conversation(UUID.randomUUID().toString(), brandId, consumerId);
        c.agentId = agentId;
        if (ttrDefName != null && !ttrDefName.isEmpty()) {
            c.ttrType = ttrDefName;
        }
        c.context = context;
        conversations.put(c.id, c);
        return c;
    }

    /** Adds a message event from a participant; answers it with its sequence and server time. */
    public synchronized JSONObject addEvent(Conversation c, String originatorId, String role, JSONObject event,
            Object metadata, String eventId) throws JSONException {
        JSONObject change = new JSONObject();
        change.put("sequence", c.events.size());
        change.put("originatorId", originatorId);
        change.put("originatorMetadata", new JSONObject().put("id", originatorId).put("role", role));
        // Later events of a conversation are stamped later, as their sequence says.
        long last = c.events.isEmpty() ? 0 : c.events.get(c.events.size() - 1).optLong("serverTimestamp");
        change.put("serverTimestamp", Math.max(System.currentTimeMillis(), last + 1));
        change.put("dialogId", c.dialogId());
        change.put("conversationId", c.id);
        change.put("eventId", eventId != null ? eventId : UUID.randomUUID().toString());
        if (metadata != null) {
            change.put("metadata", metadata);
        }
        change.put("event", event);
        c.events.add(change);
        return change;
    }

    /** The events of a dialog from a sequence on. */
    public synchronized JSONArray eventsFrom(Conversation c, int fromSeq) {
        JSONArray changes = new JSONArray();
        for (int i = Math.max(0, fromSeq); i < c.events.size(); i++) {
            changes.put(c.events.get(i));
        }
        return changes;
    }

    public synchronized void close(Conversation c, String reason) {
        if (!c.state.equals("CLOSE")) {
            c.state = "CLOSE";
            c.endTs = System.currentTimeMillis();
            c.closeReason = reason;
        }
    }

    /** The conversation as the service reports it in a conversation change. */
    public synchronized JSONObject details(Conversation c) throws JSONException {
        JSONArray participants = new JSONArray();
        participants.put(new JSONObject().put("id", c.consumerId).put("role", "CONSUMER"));
        if (c.agentId != null) {
            participants.put(new JSONObject().put("id", c.agentId).put("role", "ASSIGNED_AGENT"));
        }
        JSONObject dialog = new JSONObject();
        dialog.put("dialogId", c.dialogId());
        dialog.put("state", c.state);
        dialog.put("dialogType", "MAIN");
        dialog.put("channelType", "MESSAGING");
        dialog.put("creationTs", c.startTs);
        dialog.put("participants", participants);
        if (c.endTs > 0) {
            dialog.put("endTs", c.endTs);
            dialog.put("closeReason", c.closeReason);
        }
        JSONObject details = new JSONObject();
        details.put("brandId", c.brandId);
        details.put("state", c.state);
        details.put("startTs", c.startTs);
        if (c.endTs > 0) {
            details.put("endTs", c.endTs);
            details.put("closeReason", c.closeReason);
        }
        details.put("ttr", new JSONObject().put("ttrType", c.ttrType).put("value", c.ttrValue));
        details.put("participants", participants);
        details.put("dialogs", new JSONArray().put(dialog));
        if (c.csat != null) {
            details.put("csat", c.csat);
        }
        JSONObject result = new JSONObject();
        result.put("convId", c.id);
        result.put("conversationDetails", details);
        return new JSONObject().put("type", "UPSERT").put("result", result);
    }

    /** Everything, for a look at the service's state. */
    public synchronized JSONArray dump() throws JSONException {
        JSONArray array = new JSONArray();
        for (Conversation c : conversations.values()) {
            JSONObject item = details(c);
            item.put("events", new JSONArray(c.events));
            array.put(item);
        }
        return array;
    }
}
