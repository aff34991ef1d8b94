/*
 * Reads one change object into its type, conversation id and parsed details, filling gaps with
 * defaults instead of failing.
 */
package response;

import org.json.JSONObject;

/**
 * One conversation change of a "cqm.ExConversationChangeNotification": {"type": "UPSERT" or
 * "DELETE", "result": {"convId", "conversationDetails": {...}}}.
 */
public final class ConversationChange {
    public final String type;
    public final String conversationId;
    public final ConversationSummary details;

    public ConversationChange(JSONObject change) {
        type = change.optString("type", "UPSERT");
        JSONObject result = change.optJSONObject("result");
        // Without a result, the id becomes the empty string and the details are parsed from an
        // empty object, so their state falls back to CLOSE.
        if (result == null) {
            result = new JSONObject();
        }
        conversationId = result.optString("convId");
        JSONObject detailsJson = result.optJSONObject("conversationDetails");
        details = new ConversationSummary(conversationId, detailsJson != null ? detailsJson : new JSONObject());
    }
}
