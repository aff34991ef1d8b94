package lambdas;

import bk.l_2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads an element of a JSON array by its index (kind 4: the element as a JSONObject).
 */
public final class JsonArrayFunction implements l_2 {
    public final JSONArray array;
    public final int kind;

    public JsonArrayFunction(JSONArray array, int kind) {
        this.array = array;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        try {
            return array.getJSONObject((Integer) index);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Element " + index + " is not a JSON object", e);
        }
    }
}
