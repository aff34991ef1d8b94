/*
 * Wraps a JSON array, a JSON object or an error report, tagged by an integer kind, and renders it
 * as a JSON string. serialize chooses the cast from the kind, and get and getContentType both rely
 * on it.
 */
package app.body;

import reports.ErrorReport;

import org.json.JSONArray;
import org.json.JSONObject;

import checks.Preconditions2;

public final class JsonPayload extends Preconditions2 {
    // 0: JSONArray value, 1: JSONObject value, 2: ErrorReport value
    public final int kind;
    /**
     * Must match kind: a JSONArray for 0, a JSONObject for 1, and an ErrorReport for any other
     * kind. Otherwise serialize throws ClassCastException.
     */
    public Object value;

    public JsonPayload(ErrorReport errorReport) {
        this.kind = 2;
        this.value = errorReport;
    }

    public final String serialize() {
        int i = this.kind;
        String str = "";
        if (i == 0) {
            JSONArray jSONArray = (JSONArray) this.value;
            return jSONArray != null ? jSONArray.toString() : str;
        } else if (i == 1) {
            JSONObject jSONObject = (JSONObject) this.value;
            return jSONObject != null ? jSONObject.toString() : str;
        } else {
            // Any kind other than 0 or 1 lands here. Unlike the two JSON branches, a null value is
            // not turned into an empty string.
            return ((ErrorReport) this.value).content.asString();
        }
    }

    public JsonPayload(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final String getContentType() {
        int i = this.kind;
        if (i == 0) {
            return "application/json";
        }
        // Every kind gets the same JSON content type.
        return i == 1 ? "application/json" : "application/json";
    }

    @Override
    public final Object get() {
        int i = this.kind;
        if (i == 0) {
            return serialize();
        }
        return i == 1 ? serialize() : serialize();
    }
}
