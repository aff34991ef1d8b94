/*
 * Stores the messaging layer's settings in one private shared-preferences file, each value under
 * its scope id joined to its name. Callers reach it through a lazily built single instance, and
 * every read, write and removal builds its key with buildKey, so a value is found only with the
 * same name and scope.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import infra.InfraManager;

/**
 * The messaging layer's preferences: every value is stored under a key made of the value's name
 * and the brand (or scope) it belongs to.
 */
public final class Preferences {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile Preferences instance;
    /**
     * Static and reassigned by every constructor call, so all instances share whichever store was
     * opened last.
     */
    public static SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences("lp_messaging_preferences", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance() {
        if (instance == null) {
            synchronized (Preferences.class) {
                if (instance == null) {
                    // Needs the infra layer's application context to be set before the first call.
                    instance = new Preferences(InfraManager.instance.appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Example: key "TTR_VALUE" and brand "123" give "123_TTR_VALUE".
     */
    public final String buildKey(String key, String brandId) {
        // A null brand is concatenated as "null", giving "null_TTR_VALUE".
        return brandId + "_" + key;
    }

    public final String getString(String key, String brandId, String defaultValue) {
        return sharedPreferences.getString(buildKey(key, brandId), defaultValue);
    }

    public final void putString(String key, String brandId, String value) {
        // apply updates the in-memory store at once and writes to disk in the background.
        sharedPreferences.edit().putString(buildKey(key, brandId), value).apply();
    }

    public final void setString(String key, String brandId, String value) {
        putString(key, brandId, value);
    }

    public final long getLong(String key, String brandId, long defaultValue) {
        // Reading a key that was stored as another type throws ClassCastException instead of
        // returning the default.
        return sharedPreferences.getLong(buildKey(key, brandId), defaultValue);
    }

    public final void putLong(String key, String brandId, long value) {
        sharedPreferences.edit().putLong(buildKey(key, brandId), value).apply();
    }

    public final int getInt(String key, String brandId, int defaultValue) {
        return sharedPreferences.getInt(buildKey(key, brandId), defaultValue);
    }

    public final void putInt(String key, String brandId, int value) {
        sharedPreferences.edit().putInt(buildKey(key, brandId), value).apply();
    }

    public final void setInt(String key, String brandId, int value) {
        putInt(key, brandId, value);
    }

    public final boolean getBoolean(String key, String brandId, boolean defaultValue) {
        return sharedPreferences.getBoolean(buildKey(key, brandId), defaultValue);
    }

    public final void putBoolean(String key, String brandId, boolean value) {
        sharedPreferences.edit().putBoolean(buildKey(key, brandId), value).apply();
    }

    public final void setBoolean(String key, String brandId, boolean value) {
        putBoolean(key, brandId, value);
    }

    public final boolean contains(String key, String brandId) {
        return sharedPreferences.contains(buildKey(key, brandId));
    }

    public final void remove(String key, String brandId) {
        // Removing a key that is absent changes nothing.
        sharedPreferences.edit().remove(buildKey(key, brandId)).apply();
    }
}
