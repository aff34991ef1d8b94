// Stand-in for Gson under its obfuscated name (q8.n_2): i = toJson, b = fromJson(String, Class),
// c = fromJson(String, Type), backed by a real com.google.gson.Gson.
package q8;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class n_2 {
    public final Gson gson;

    public n_2() {
        this(new Gson());
    }

    public n_2(Gson gson) {
        this.gson = gson;
    }

    public String i(Object src) {
        return gson.toJson(src);
    }

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
