/*
 * Keeps the given JSONObject both in the JsonResponse parent and in a public field.
 */
package messaging.protocol;

import api.JsonResponse;

import org.json.JSONObject;

public final class JsonBodyWrapper extends JsonResponse {
    public JSONObject body;

    public JsonBodyWrapper(JSONObject body) {
        super(body);
        this.body = body;
    }
}
