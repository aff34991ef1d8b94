/*
 * Keeps a read-only copy of the given settings: later edits to the caller's map are not seen,
 * writes through asMap throw, and get yields null for unknown names.
 */
package configuration;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Named settings supplied by a ConfigProvider. */
public final class Configuration {
    private final Map<String, Object> values;

    public Configuration(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public Object get(String name) {
        return values.get(name);
    }

    public Map<String, Object> asMap() {
        return values;
    }
}
