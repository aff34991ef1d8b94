// Stand-in for Firebase encoders (the generated encoders of the data transport's log classes).
package encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the public instance fields of a value that are set, under their names: strings, numbers
 * and booleans as they are, lists as arrays, other values as nested objects written the same way.
 */
public abstract class FieldEncoder implements ObjectEncoder {
    @Override
    public void encode(Object value, JSONObject into) throws JSONException {
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object fieldValue;
            try {
                fieldValue = field.get(value);
            } catch (IllegalAccessException e) {
                throw new JSONException("cannot read " + field.getName());
            }
            if (fieldValue != null) {
                into.put(field.getName(), toJson(fieldValue));
            }
        }
    }

    private Object toJson(Object value) throws JSONException {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(item == null ? JSONObject.NULL : toJson(item));
            }
            return array;
        }
        JSONObject nested = new JSONObject();
        encode(value, nested);
        return nested;
    }
}
