// Stand-in for androidx.lifecycle (ViewModelStore: the view models of one owner, by key).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** Holds an owner's view models by key and clears them all when the owner is finished. */
public class ViewModelStore {
    private final Map<String, q0_2> models = new HashMap<>();

    public final void put(String key, q0_2 model) {
        q0_2 old = models.put(key, model);
        if (old != null && old != model) {
            old.clear();
        }
    }

    public final q0_2 get(String key) {
        return models.get(key);
    }

    public final void clear() {
        for (q0_2 model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
