/*
 * Holds one dialog's fields and converts between three shapes: a server JSON entry, a stored
 * ActiveDialog and, for conversations sent without dialogs, a single dialog built from the
 * conversation itself. toDialog goes back to ActiveDialog, and the static parsers map unknown
 * strings to fallback values rather than throwing.
 */
package response;

import org.json.JSONArray;
import org.json.JSONObject;

import ams.core.ActiveDialog;
import ams.core.ConversationData;
import ams.core.DialogStore;
import model.CloseReason;
import model.DialogState;

/**
 * A dialog as the server describes it in a conversation change, or as stored locally.
 */
public final class DialogInfo {
    public String dialogId;
    public DialogState state;
    /**
     * These defaults describe a main messaging dialog unless a source sets otherwise;
     * createInducted relies on them.
     */
    public int type = ActiveDialog.TYPE_MAIN;
    public String channelType = "MESSAGING";
    public long startTimestamp;
    /**
     * -1 marks that no end time is known.
     */
    public long endTimestamp = -1L;
    public CloseReason closeReason;
    public String agentId;
    public String consumerId;

    public DialogInfo() {
    }

    /**
     * Copies every stored field one to one; toDialog does the reverse.
     */
    public DialogInfo(ActiveDialog dialog) {
        dialogId = dialog.dialogId;
        state = dialog.state;
        type = dialog.type;
        channelType = dialog.channelType;
        startTimestamp = dialog.startTimestamp;
        endTimestamp = dialog.endTimestamp;
        closeReason = dialog.closeReason;
        agentId = dialog.agentId;
        consumerId = dialog.consumerId;
    }

    /**
     * {"dialogId", "state", "dialogType", "channelType", "creationTs", "endTs", "closeReason",
     * "participants": [{"id", "role"}]}.
     */
    public DialogInfo(JSONObject json) {
        dialogId = json.optString("dialogId");
        state = parseState(json.optString("state"));
        // A missing dialogType is read as MAIN before mapping to the numeric type.
        type = DialogStore.dialogTypeOf(json.optString("dialogType", "MAIN"));
        channelType = json.optString("channelType", "MESSAGING");
        startTimestamp = json.optLong("creationTs");
        endTimestamp = json.optLong("endTs", -1L);
        closeReason = parseCloseReason(json.optString("closeReason", null));
        JSONArray participants = json.optJSONArray("participants");
        if (participants != null) {
            for (int i = 0; i < participants.length(); i++) {
                JSONObject participant = participants.optJSONObject(i);
                if (participant == null) {
                    continue;
                }
                // Only the consumer and assigned agent are kept; other roles are skipped, and if a
                // role appears twice the later id wins.
                String role = participant.optString("role");
                if ("CONSUMER".equals(role)) {
                    consumerId = participant.optString("id");
                } else if ("ASSIGNED_AGENT".equals(role)) {
                    agentId = participant.optString("id");
                }
            }
        }
    }

    /**
     * Null or any string that is not a DialogState name gives CLOSE.
     */
    public static DialogState parseState(String state) {
        if (state == null) {
            return DialogState.CLOSE;
        }
        try {
            return DialogState.valueOf(state);
        } catch (IllegalArgumentException e) {
            return DialogState.CLOSE;
        }
    }

    public static CloseReason parseCloseReason(String reason) {
        // Null, empty and the literal text "null" all mean no close reason, as does a name that
        // matches no CloseReason constant.
        if (reason == null || reason.isEmpty() || "null".equals(reason)) {
            return null;
        }
        try {
            return CloseReason.valueOf(reason);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The one main dialog of a conversation the server sent without dialogs: it has the
     * conversation's id and state.
     */
    public static DialogInfo[] createInducted(ConversationData data) {
        // The dialog reuses the conversation id as its own id and keeps the main type and
        // messaging channel defaults.
        DialogInfo dialog = new DialogInfo();
        dialog.dialogId = data.conversationId;
        // Only an OPEN conversation gives an OPEN dialog; every other state maps to CLOSE.
        dialog.state = data.state == model.ConversationState.OPEN ? DialogState.OPEN : DialogState.CLOSE;
        dialog.startTimestamp = data.startTimestamp;
        dialog.endTimestamp = data.endTimestamp;
        dialog.closeReason = data.closeReason;
        return new DialogInfo[]{dialog};
    }

    /**
     * The dialog as stored for the given conversation.
     */
    public final ActiveDialog toDialog(String targetId, String brandId, String conversationId) {
        // Ids come from the arguments and the dialog's own id; the remaining fields are copied
        // over unchanged.
        ActiveDialog dialog = new ActiveDialog(targetId, brandId, conversationId, dialogId);
        dialog.state = state;
        dialog.type = type;
        dialog.channelType = channelType;
        dialog.startTimestamp = startTimestamp;
        dialog.endTimestamp = endTimestamp;
        dialog.closeReason = closeReason;
        dialog.agentId = agentId;
        dialog.consumerId = consumerId;
        return dialog;
    }

    @Override
    public String toString() {
        // Only the id and state are printed, e.g. {dialogId: d1, state: OPEN}.
        return "{dialogId: " + dialogId + ", state: " + state + "}";
    }
}
