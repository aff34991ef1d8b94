// Stand-in for Firebase Remote Config (ConfigMetadataClient: the stored state of the last fetch).
package configfetch;

import android.content.SharedPreferences;

/** The preferences the last fetch's status and time are kept in, guarded by lock. */
public final class FetchMetadata {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
