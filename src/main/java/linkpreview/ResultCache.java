package linkpreview;

import android.util.LruCache;

/**
 * The link previews already worked out, by normalised address, so a row bound again shows its
 * preview at once.
 */
public final class ResultCache {
    private static final ResultCache INSTANCE = new ResultCache();

    private final LruCache<String, UrlParseResult> results = new LruCache<>(100);

    public static ResultCache getInstance() {
        return INSTANCE;
    }

    public static ResultCache getDefault() {
        return INSTANCE;
    }

    public void put(UrlParseResult result) {
        if (result != null) {
            results.put(UrlParser.normalizeUrl(result.originalUrl), result);
        }
    }

    public UrlParseResult get(String key) {
        return key == null ? null : results.get(key);
    }
}
