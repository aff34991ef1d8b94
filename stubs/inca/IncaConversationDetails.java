// Stand-in for the chat vendor SDK (one record of the conversation history service's list).
package inca;

import org.json.JSONObject;

import errors.IncaParseException;

/**
 * One conversation of the history list: its id, state and times (milliseconds; 0 when absent).
 * A record without a conversation id cannot be read.
 */
public final class IncaConversationDetails {
    public final String conversationId;
    public final String state;
    public final long startTime;
    public final long endTime;

    public IncaConversationDetails(JSONObject record) throws IncaParseException {
        JSONObject info = record.optJSONObject("info");
        JSONObject source = info != null ? info : record;
        String id = source.optString("conversationId", null);
        if (id == null || id.isEmpty()) {
            throw new IncaParseException("conversation record without conversationId");
        }
        this.conversationId = id;
        this.state = source.optString("status", source.optString("state", ""));
        this.startTime = source.optLong("startTimeL", source.optLong("startTime", 0L));
        this.endTime = source.optLong("endTimeL", source.optLong("endTime", 0L));
    }
}
