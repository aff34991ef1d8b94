/*
 * Parses a conversation's details object field by field, using defaults for missing keys, then
 * sorts participants by role and builds one DialogInfo per dialog entry. getState turns the raw
 * state string into the enum.
 */
package response;

import androidx.appcompat.widget.s3_2;
import androidx.recyclerview.widget.i_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.connection.ConnectionParams;
import model.CloseReason;
import model.ConversationState;

/**
 * The details of a conversation as the server sends them: its state, times, participants
 * (consumer in field j, agents in k, assigned agents in o), time-to-respond and dialogs.
 */
public final class ConversationSummary {
    public String conversationId;
    public String state;
    public s3_2 consumer;
    public Ttr ttr = new Ttr("NORMAL", 0);
    public ConnectionParams connectionParams;
    public CloseReason closeReason;
    public long startTimestamp;
    /**
     * -1 marks that no end time was sent.
     */
    public long endTimestamp = -1L;
    public long concurrentRequests;
    public i_2 priorityInfo;
    public DialogInfo[] dialogs;
    /** The consumer's answer to the satisfaction survey, when the server has one. */
    public JSONObject csat;

    public ConversationSummary(String conversationId, JSONObject details) {
        this.conversationId = conversationId;
        // A missing state counts as CLOSE, and a missing startTs as 0.
        state = details.optString("state", "CLOSE");
        startTimestamp = details.optLong("startTs");
        endTimestamp = details.optLong("endTs", -1L);
        // Missing, empty or "null" close reasons become null (see DialogInfo.parseCloseReason).
        closeReason = DialogInfo.parseCloseReason(details.optString("closeReason", null));
        concurrentRequests = details.optLong("concurrentRequests");
        csat = details.optJSONObject("csat");
        // priorityInfo stays null unless the key is present.
        if (details.has("priority")) {
            priorityInfo = new i_2(details.optLong("priority"));
        }
        // Without a ttr object the field keeps its NORMAL, 0 default.
        JSONObject ttrJson = details.optJSONObject("ttr");
        if (ttrJson != null) {
            ttr = new Ttr(ttrJson.optString("ttrType", "NORMAL"), ttrJson.optLong("value"));
        }
        ArrayList<String> consumers = new ArrayList<>();
        ArrayList<String> agents = new ArrayList<>();
        ArrayList<String> assigned = new ArrayList<>();
        JSONArray participants = details.optJSONArray("participants");
        if (participants != null) {
            for (int i = 0; i < participants.length(); i++) {
                JSONObject participant = participants.optJSONObject(i);
                if (participant == null) {
                    continue;
                }
                // Only CONSUMER and ASSIGNED_AGENT are matched; any other role, even a missing one
                // read as the empty string, goes to agents. Example: roles CONSUMER c1, AGENT a1,
                // ASSIGNED_AGENT a2 give consumers [c1], agents [a1], assigned [a2].
                String role = participant.optString("role");
                String id = participant.optString("id");
                if ("CONSUMER".equals(role)) {
                    consumers.add(id);
                } else if ("ASSIGNED_AGENT".equals(role)) {
                    assigned.add(id);
                } else {
                    agents.add(id);
                }
            }
        }
        // The consumer list goes first, the agent list second and the assigned list sixth; the
        // other slots are null.
        consumer = new s3_2(consumers.toArray(new String[0]), agents.toArray(new String[0]), null, null, null,
                assigned.toArray(new String[0]), null);
        // dialogs stays null when the array is absent, and has one entry per array element
        // otherwise.
        JSONArray dialogArray = details.optJSONArray("dialogs");
        if (dialogArray != null) {
            dialogs = new DialogInfo[dialogArray.length()];
            for (int i = 0; i < dialogArray.length(); i++) {
                dialogs[i] = new DialogInfo(dialogArray.optJSONObject(i));
            }
        }
    }

    /**
     * A state string that names no ConversationState constant yields CLOSE instead of throwing.
     */
    public final ConversationState getState() {
        try {
            return ConversationState.valueOf(state);
        } catch (IllegalArgumentException e) {
            return ConversationState.CLOSE;
        }
    }

    /**
     * The conversation's time-to-respond: its type and value in seconds.
     */
    public static final class Ttr {
        public final String type;
        public final long seconds;

        public Ttr(String type, long seconds) {
            this.type = type;
            this.seconds = seconds;
        }
    }
}
