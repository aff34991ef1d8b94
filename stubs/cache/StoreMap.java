// Stand-in for Firebase Instance ID (its in-memory map of token stores, by key).
package cache;

import java.util.concurrent.ConcurrentHashMap;

/** Instance-id entries kept in memory, by key. */
public final class StoreMap extends ConcurrentHashMap<String, Object> {
}
