/*
 * Sends GetUserProfile for the agent named in an AgentRequestState and turns the reply into a
 * stored agent user. onResponse runs from SimpleRequest's handler on success, before the callback
 * hears of it. It saves the user, drops the agent's cached conversation entry, then looks up the
 * dialog and hands the result, together with the user, to a TaskDispatcher.
 */
package messaging.agent;

import org.json.JSONException;
import org.json.JSONObject;

import ams.core.UserProfile2;
import app.callback.Deferred;
import app.chat2.AppContext;
import app.dispatch.TaskDispatcher;
import enums.IntEnums;
import messaging.profile.AgentRequestState;
import messaging.protocol.SimpleRequest;

/**
 * Asks for an agent's profile ("GetUserProfile" with the agent's id). The reply is stored as a
 * user; the conversation screen then hears of the agent if the dialog is still the agent's.
 */
public final class AgentProfileRequest extends SimpleRequest {
    public final AgentRequestState state;

    public AgentProfileRequest(AppContext appContext, String brandId, AgentRequestState state) {
        super(appContext.accountsManager.getConnectionUrl(brandId), "GetUserProfile");
        this.state = state;
    }

    @Override
    public JSONObject body() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("userId", state.agentId);
        return body;
    }

    @Override
    public String responseType() {
        return ".GetUserProfileResponse";
    }

    @Override
    public void onResponse(JSONObject body) {
        AppContext appContext = (AppContext) state.appContext;
        // Missing name fields stay null because optString is given a null fallback, rather than
        // becoming empty strings.
        UserProfile2 user = new UserProfile2(body.optString("fName", null), body.optString("lName", null), IntEnums.USER_AGENT);
        user.originatorId = state.agentId;
        user.nickname = body.optString("nickName", null);
        user.setProfileImage(body.optString("avatarUrl", null));
        user.description = body.optString("description", null);
        // The brand is taken from the app context, not from the reply.
        user.brandId = appContext.brandId;
        appContext.userStore.saveUser(user);
        appContext.messageStore.conversationCache.remove(state.agentId);
        Deferred deferred = appContext.dialogStore.findDialog((String) state.dialogId);
        // The listener has to be in place before execute() runs the lookup, or the result would
        // have no receiver.
        deferred.listener = new TaskDispatcher(this, user, 15);
        deferred.execute();
    }
}
