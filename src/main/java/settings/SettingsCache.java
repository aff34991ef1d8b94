package settings;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cached values of the Google services settings provider, read through
 * rave.wiring.RaveComponentRouter; a SettingsObserver marks them stale when the provider changes.
 */
public final class SettingsCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    /** Key prefixes whose settings are read in one query. */
    public static final String[] PREFIXES = {"gservices", "gms"};
    public static final AtomicBoolean invalidated = new AtomicBoolean();

    public static HashMap<String, String> stringCache;
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    /** Changes whenever the caches are rebuilt; a reader keeps a value only if it is unchanged. */
    public static Object versionToken;

    private SettingsCache() {
    }
}
