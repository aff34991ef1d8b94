/*
 * Builds per-brand log keys of the form "log_service_type_event_manager::" plus the brand id, and
 * reads the string set stored under a key, returning null when prefs or the key is absent.
 */
package app.logs;

import android.content.SharedPreferences;

import java.util.Set;

import logging.Logger;

public abstract class LogPreferences2 {

    public SharedPreferences prefs;
    
    public final String buildLogKey(String brandId) {
        return "log_service_type_event_manager::".concat(brandId);
    }

    public final Set<String> getLogs(String key) {
        Logger.instance.debug("LogPreferences", "Return logs from preferences");
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences != null ? sharedPreferences.getStringSet(key, null) : null;
    }
}
