/*
 * Builds the monitoring request that asks which engagement applies to this consumer. getUrl puts
 * the session's domain, brand id and app installation id into the session path. buildBody sends
 * any known visitor and session ids, plus the entry points and identities as arrays of strings.
 * The base class's execute calls both, after checking that the session has a domain.
 */
package requests;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.EngagementCallback;
import app.body.JsonPayload;
import session.SessionState;

/**
 * Asks the monitoring service which engagement (campaign, engagement, connector) applies to this
 * consumer at the given entry points; opens or continues the monitoring session.
 */
public final class GetEngagementRequest extends BaseMonitoringRequest {
    public final List identities;
    public final List entryPoints;

    public GetEngagementRequest(SessionState session, List identities, List entryPoints, EngagementCallback callback) {
        super(session, callback);
        this.identities = identities;
        this.entryPoints = entryPoints;
    }

    @Override
    public String getUrl() {
        return String.format("https://%s/api/account/%s/app/%s/session?v=1.0", session.domain, session.brandId,
                session.appInstallationId);
    }

    @Override
    public JsonPayload buildBody() {
        JSONObject body = new JSONObject();
        try {
            // A null id is left out of the body rather than sent as null.
            if (session.visitorId != null) {
                body.put("visitorId", session.visitorId);
            }
            if (session.sessionId != null) {
                body.put("sessionId", session.sessionId);
            }
            JSONArray points = new JSONArray();
            // Entry points given to the constructor take precedence; a null list falls back to the
            // session's items, and if both are null an empty array is sent. String.valueOf turns a
            // null element into the text "null".
            List items = entryPoints != null ? entryPoints : session.items;
            if (items != null) {
                for (Object item : items) {
                    points.put(String.valueOf(item));
                }
            }
            body.put("entryPoints", points);
            JSONArray ids = new JSONArray();
            if (identities != null) {
                for (Object identity : identities) {
                    ids.put(String.valueOf(identity));
                }
            }
            body.put("identities", ids);
        } catch (JSONException e) {
            // The JSONException becomes unchecked, so it reaches execute's caller instead of the
            // error callback.
            throw new IllegalStateException(e);
        }
        return new JsonPayload(body, 1);
    }
}
