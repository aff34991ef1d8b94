package response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The LPTag taglets answer: whether auto messages are on, or that the answer is not ready yet and
 * should be asked again (maxRetries times, every retryTimeout ms).
 */
public final class LptagResponse {
    public boolean autoMessages;
    public int maxRetries;
    public long retryTimeout;

    /**
     * Null for an empty answer.
     */
    public static LptagResponse parse(String body) throws org.json.JSONException {
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject(body);
        LptagResponse response = new LptagResponse();
        response.maxRetries = json.optInt("maxRetries", 0);
        response.retryTimeout = json.optLong("retryTimeout", 0L);
        JSONArray taglets = json.optJSONArray("taglets");
        if (taglets != null) {
            for (int i = 0; i < taglets.length(); i++) {
                JSONObject taglet = taglets.optJSONObject(i);
                if (taglet != null && "autoMessages".equals(taglet.optString("name"))) {
                    response.autoMessages = taglet.optBoolean("enabled", false);
                }
            }
        }
        return response;
    }
}
