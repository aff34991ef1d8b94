// Stand-in for Firebase encoders (JsonDataEncoderBuilder: encoders by class, writing JSON).
package jsonencoding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import encoding.EncoderConfig;
import encoding.ObjectEncoder;

/** Keeps an encoder per class and writes a value as JSON with the one registered for its class. */
public final class JsonEncoderBuilder implements EncoderConfig {
    private final Map<Class<?>, ObjectEncoder> encoders = new HashMap<>();

    @Override
    public EncoderConfig register(Class<?> type, ObjectEncoder encoder) {
        encoders.put(type, encoder);
        return this;
    }

    public String encode(Object value) throws JSONException {
        ObjectEncoder encoder = encoders.get(value.getClass());
        if (encoder == null) {
            throw new JSONException("no encoder for " + value.getClass().getName());
        }
        JSONObject json = new JSONObject();
        encoder.encode(value, json);
        return json.toString();
    }
}
