package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The messages the chat looked at last, by event id (AppContext.messageCache): the oldest entry
 * goes once more than MAX are kept.
 */
public final class MessageCache extends LinkedHashMap<String, Object> {
    public static final int MAX = 200;

    public MessageCache() {
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Object> eldest) {
        return size() > MAX;
    }
}
