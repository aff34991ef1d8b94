package app.requests;

import org.json.JSONObject;

import app.chat2.AppContext;
import messaging.protocol.SimpleRequest;

/**
 * Asks for the consumer's own profile ("GetUserProfile" without a user id); the reply carries the
 * consumer's id.
 */
public final class GetAgentRequest extends SimpleRequest {
    public final AppContext appContext;
    public final String brandId;

    public GetAgentRequest(AppContext appContext, String brandId) {
        super(appContext.accountsManager.getConnectionUrl(brandId), "GetUserProfile");
        this.appContext = appContext;
        this.brandId = brandId;
    }

    @Override
    public JSONObject body() {
        return new JSONObject();
    }

    @Override
    public String responseType() {
        return ".GetUserProfileResponse";
    }
}
