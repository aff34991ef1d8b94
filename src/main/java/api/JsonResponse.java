package api;

import org.json.JSONObject;

/**
 * A JSON object received from or sent to the server.
 */
public class JsonResponse {
    public final JSONObject json;

    public JsonResponse(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return String.valueOf(json);
    }
}
