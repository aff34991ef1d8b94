/*
 * Process-wide singleton holding sets of names, a cache, and the last-message time per campaign
 * transaction id. It is created lazily on first getInstance.
 */
package infra;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Registry implements InfraComponent {
    public static volatile Registry instance;
    public HashSet names = new HashSet();
    public ConcurrentHashMap cache = new ConcurrentHashMap();
    public HashSet pendingNames = new HashSet();
    /** The time of the last message seen per campaign transaction id. */
    public ConcurrentHashMap lastTimestamps = new ConcurrentHashMap();

    // Double-checked: the unlocked read skips the lock once the instance exists, the inner check
    // stops two threads creating two instances, and volatile publishes the finished object.
    public static Registry getInstance() {
        if (instance == null) {
            synchronized (Registry.class) {
                if (instance == null) {
                    instance = new Registry();
                }
            }
        }
        return instance;
    }

    // Looks only in names, not in pendingNames or the cache.
    public final boolean contains(String name) {
        return names.contains(name);
    }
}
