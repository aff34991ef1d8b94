// Stand-in for androidx.lifecycle.viewmodel (CreationExtras, under the name the code uses).
package extras;

import java.util.HashMap;
import java.util.Map;

/** Extra values handed to a view model factory, by key. */
public class CreationParams {
    public final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }
}
