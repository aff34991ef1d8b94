// Stand-in for the measurement service's host (Firebase Analytics, served by no registry here): its
// config and stored state.
package a5;

import android.content.Context;
import android.content.SharedPreferences;

/** The config and preferences the worker service reads. */
public class ServiceHost {
    public final Config config = new Config();
    private final Preferences preferences;

    public ServiceHost(Context context) {
        this.preferences = new Preferences(context.getSharedPreferences("measurement_state", Context.MODE_PRIVATE));
    }

    public Preferences preferences() {
        return preferences;
    }

    /** Flag values: no remote config here, so each flag has its default. */
    public static class Config {
        public boolean isEnabled(Object appId, ConfigFlags flag) {
            return flag.defaultValue;
        }
    }

    /** Stored state. */
    public static class Preferences {
        public final BooleanPreference pendingState;

        public Preferences(SharedPreferences store) {
            this.pendingState = new BooleanPreference(store, "pending_state");
        }
    }

    /** One stored flag. */
    public static class BooleanPreference {
        private final SharedPreferences store;
        private final String key;

        public BooleanPreference(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }

        public void set(boolean value) {
            store.edit().putBoolean(key, value).apply();
        }
    }
}
