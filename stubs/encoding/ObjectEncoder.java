// Stand-in for Firebase encoders (ObjectEncoder: writes one value's fields).
package encoding;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes the fields of a value into a JSON object. */
public interface ObjectEncoder {
    void encode(Object value, JSONObject into) throws JSONException;
}
