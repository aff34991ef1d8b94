/*
 * Builds a cm.UpdateConversationField request for one conversation, whose body carries a list of
 * field objects. Each constructor fills the fields array once: with a single TTR change, with a
 * list of participant changes or ready-made objects such as closeField(), or with a single
 * satisfaction answer. writeBody then puts the conversation id and the array into the inherited
 * body.
 */
package messaging.protocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ams.core.ConversationField;
import core.ConversationStore;
import model.TtrType;
import types.CsatStatus;

/**
 * Body of "cm.UpdateConversationField": a TTR change, a list of participant or state changes, or a
 * satisfaction survey answer for one conversation.
 */
public final class UpdateConversationField extends ConversationStore {
    public final String conversationId;
    /**
     * Sent as "conversationField"; its entries keep the order in which they were added.
     */
    public final JSONArray fields = new JSONArray();

    public UpdateConversationField(String conversationId, TtrType ttrType, int ttrValue) {
        this.conversationId = conversationId;
        JSONObject field = new JSONObject();
        try {
            field.put("field", "TTRField");
            // ttrType is sent by its enum constant name; the value is passed through unchanged.
            field.put("ttrType", ttrType.name());
            field.put("value", ttrValue);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        fields.put(field);
    }

    /**
     * Each entry is a ConversationField (a participants change) or a ready JSONObject.
     */
    public UpdateConversationField(String conversationId, ArrayList changes) {
        this.conversationId = conversationId;
        try {
            // An empty list sends an empty array. Entries that are not ConversationField are put
            // in as they are, so a JSONObject from closeField() goes in unchanged.
            for (Object change : changes) {
                if (change instanceof ConversationField) {
                    ConversationField conversationField = (ConversationField) change;
                    JSONObject field = new JSONObject();
                    // Copies the four members of the change into a new field object; a null member
                    // leaves its key out, since JSONObject.put removes a key whose value is null.
                    field.put("field", conversationField.field);
                    field.put("type", conversationField.type);
                    field.put("userId", conversationField.userId);
                    field.put("role", conversationField.role);
                    fields.put(field);
                } else {
                    fields.put(change);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public UpdateConversationField(String conversationId, int answeredCount, int totalCount, CsatStatus status) {
        this.conversationId = conversationId;
        JSONObject field = new JSONObject();
        try {
            field.put("field", "CSATRate");
            field.put("csatRate", answeredCount);
            field.put("csatResolutionConfirmation", totalCount);
            // status is sent by its enum constant name.
            field.put("status", status.name());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        fields.put(field);
    }

    /**
     * A field closing the conversation.
     */
    public static JSONObject closeField() {
        JSONObject field = new JSONObject();
        try {
            field.put("field", "ConversationStateField");
            field.put("conversationState", "CLOSE");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return field;
    }

    @Override
    public String getName() {
        return "cm.UpdateConversationField";
    }

    @Override
    public void writeBody(JSONObject object) throws JSONException {
        // The body object comes from ConversationStore; this only adds the two keys and attaches
        // it to the frame.
        JSONObject body = (JSONObject) this.body;
        body.put("conversationId", conversationId);
        body.put("conversationField", fields);
        object.put("body", body);
    }
}
