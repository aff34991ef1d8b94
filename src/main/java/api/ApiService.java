package api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the JSON bodies of the app server's answers (error bodies above all) into model classes,
 * with the app's Gson. An empty or malformed body gives null.
 */
public final class ApiService {
    public final Gson gson;

    public ApiService() {
        this(JsonNames.gson());
    }

    public ApiService(Gson gson) {
        this.gson = gson;
    }

    public final <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public final <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public final String toJson(Object value) {
        return gson.toJson(value);
    }
}
