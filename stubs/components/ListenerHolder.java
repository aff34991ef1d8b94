// Stand-in for Firebase components' LazySet (a set whose members are provided lazily).
package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import providers.ResultWrapper;

/**
 * Providers of the set's members until the set is first read; then the values themselves.
 */
public final class ListenerHolder {
    public final Set<ResultWrapper> providers = ConcurrentHashMap.newKeySet();
    /** Null until the set is first read. */
    public volatile Set<Object> values;

    /** The members, asking every provider once on the first read. */
    public synchronized Set<Object> get() {
        if (values == null) {
            Set<Object> set = ConcurrentHashMap.newKeySet();
            for (ResultWrapper provider : providers) {
                Object value = provider.get();
                if (value != null) {
                    set.add(value);
                }
            }
            providers.clear();
            values = set;
        }
        return values;
    }
}
