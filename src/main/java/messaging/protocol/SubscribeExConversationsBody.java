/*
 * Builds the body of the cqm.SubscribeExConversations request from filter fields set in the
 * constructor. writeBody copies each field into the inherited body, cast to JSONObject, and then
 * nests that body under the key "body" of the object it is given.
 */
package messaging.protocol;

import core.ConversationStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubscribeExConversationsBody extends ConversationStore {
    public String[] agentIds;
    public String brandId;
    public String consumerId;
    public String[] convStates;
    public int maxETTR;
    public long maxLastUpdatedTime;
    public long minLastUpdatedTime;

    public SubscribeExConversationsBody(String consumerId, long maxLastUpdatedTime, long minLastUpdatedTime, String[] agentIds, String brandId, String[] convStates) {
        this.consumerId = consumerId;
        this.maxLastUpdatedTime = maxLastUpdatedTime;
        this.minLastUpdatedTime = minLastUpdatedTime;
        this.agentIds = agentIds;
        this.brandId = brandId;
        // maxETTR starts at 0, and writeBody sends 0 as null, so it stays null unless a caller
        // sets a positive value.
        this.maxETTR = 0;
        this.convStates = convStates;
    }

    @Override
    public String getName() {
        return "cqm.SubscribeExConversations";
    }

    /**
     * A time bound of -1 is sent as JSON null instead of a number. For example, min -1 with max
     * 500 gives min null and max 500.
     */
    @Override
    public void writeBody(JSONObject object) throws JSONException {
        ((JSONObject) this.body).put("maxLastUpdatedTime", this.maxLastUpdatedTime != -1 ? Long.valueOf(this.maxLastUpdatedTime) : JSONObject.NULL);
        ((JSONObject) this.body).put("minLastUpdatedTime", this.minLastUpdatedTime != -1 ? Long.valueOf(this.minLastUpdatedTime) : JSONObject.NULL);
        // agentIds must not be null, because the for-each loop would throw. An empty array is sent
        // as [].
        JSONArray agentArray = new JSONArray();
        for (String agentId : this.agentIds) {
            agentArray.put(agentId);
        }
        ((JSONObject) this.body).put("agentIds", agentArray);
        ((JSONObject) this.body).put("consumerId", this.consumerId);
        ((JSONObject) this.body).put("brandId", this.brandId);
        // Only a positive maxETTR is sent as a number; 0 or a negative value becomes null.
        int maxEttr = this.maxETTR;
        ((JSONObject) this.body).put("maxETTR", maxEttr > 0 ? Integer.valueOf(maxEttr) : JSONObject.NULL);
        // The same array object is written under both convState and stage, so both keys carry the
        // same states.
        JSONArray stateArray = new JSONArray();
        for (String state : this.convStates) {
            stateArray.put(state);
        }
        ((JSONObject) this.body).put("convState", stateArray);
        ((JSONObject) this.body).put("stage", stateArray);
        // body must already hold a JSONObject, or this cast and the earlier ones throw
        // ClassCastException.
        object.put("body", (JSONObject) this.body);
    }
}
