// Stand-in for the push vendor SDK's preference helper (its settings file "gcmlib_pref").
package prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Reads and writes the push SDK's settings in the "gcmlib_pref" preferences file. Every accessor
 * treats a null context as "no storage": readers return their default, writers do nothing.
 */
public final class Encryptor {
    public static final String PREFS = "gcmlib_pref";

    /** The result intent an inbox entry was opened with, kept until the app handles it. */
    public static Intent pendingInboxIntent;

    private Encryptor() {
    }

    public static boolean hasPreferences(Context context) {
        return context != null;
    }

    public static boolean isValidContext(Context context) {
        return context != null;
    }

    public static boolean isStorageAllowed(Context context) {
        return context != null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, 0);
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return context != null ? prefs(context).getBoolean(key, def) : def;
    }

    private static String getString(Context context, String key, String def) {
        return context != null ? prefs(context).getString(key, def) : def;
    }

    private static int getInt(Context context, String key, int def) {
        return context != null ? prefs(context).getInt(key, def) : def;
    }

    static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            prefs(context).edit().putBoolean(key, value).apply();
        }
    }

    static void putString(Context context, String key, String value) {
        if (context != null) {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    private static void putDefault(SharedPreferences prefs, String key, boolean value) {
        if (!prefs.contains(key)) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /** Whether notifications show a badge on the app icon (they go to badge channels then). */
    public static boolean isBadgeEnabled(Context context) {
        return getBoolean(context, "SHARED_BADGE_ENABLED", true);
    }

    /** Whether the default notification channel takes its name from SHARED_NOTIFICATION_CHANNEL_NAME. */
    public static boolean isSharedChannelNameEnabled(Context context) {
        return getBoolean(context, "SHARED_CHANNEL_NAME_ENABLED", false);
    }

    public static boolean isDebugEnabled(Context context) {
        return getBoolean(context, "SHARED_DEBUG_ENABLED", false);
    }

    public static boolean isGcmEnabled(Context context) {
        return getBoolean(context, "gcm_enabled", true);
    }

    public static boolean isInappEnabled(Context context) {
        return getBoolean(context, "inapp_enabled", true);
    }

    public static boolean isLocationEnabled(Context context) {
        return getBoolean(context, "location_enabled", false);
    }

    /** Turns location (geo-fence) features on or off. */
    public static void setGeoOption(Context context, boolean enabled) {
        putBoolean(context, "location_enabled", enabled);
    }

    public static boolean isBeaconsEnabled(Context context) {
        return getBoolean(context, "beacons_enabled", false);
    }

    /** Whether the message inbox is on. */
    public static boolean isMessagingEnabled(Context context) {
        return getBoolean(context, "SHARED_INBOX_ENABLED", false);
    }

    /** Whether an app session is open (an activity of the app is in front). */
    public static boolean isSessionEnabled(Context context) {
        return getBoolean(context, "SHARED_SESSION_STATE", false);
    }

    public static void setSessionState(boolean open, Context context) {
        putBoolean(context, "SHARED_SESSION_STATE", open);
        if (open) {
            putBoolean(context, "SHARED_SESSION_STARTED", true);
        }
    }

    /** Whether a session start has been recorded for this install. */
    public static boolean isSessionStarted(Context context) {
        return getBoolean(context, "SHARED_SESSION_STARTED", false);
    }

    /** Writes the session keys that are still absent, both as "closed". */
    public static void saveSessionDefaults(Context context) {
        if (context != null) {
            SharedPreferences prefs = prefs(context);
            putDefault(prefs, "SHARED_SESSION_STATE", false);
            putDefault(prefs, "SHARED_SESSION_STARTED", false);
        }
    }

    /** Tag and impression events are flushed at pause only when either kind is batched. */
    public static boolean shouldFlushEvents(Context context) {
        return getBoolean(context, "SHARED_PROPERTY_TAG_BATCHING", false)
                || getBoolean(context, "SHARED_PROPERTY_IMP_BATCHING", false);
    }

    /** RSA keys are needed only when encrypted messages are on. */
    public static boolean shouldGenerateKeys(Context context) {
        return getBoolean(context, "SHARED_ENCRYPTED_MESSAGES_ENABLED", false);
    }

    public static int getInboxBadgeCount(Context context) {
        return getInt(context, "SHARED_INBOX_BADGE", 0);
    }

    public static void setInboxBadgeCount(Context context, int count) {
        if (context != null) {
            prefs(context).edit().putInt("SHARED_INBOX_BADGE", count).apply();
        }
    }

    public static int getBadgeBackground(Context context) {
        return getInt(context, "SHARED_INBOX_BADGE_BACKGROUND", -1);
    }

    public static int getBadgeForeground(Context context) {
        return getInt(context, "SHARED_INBOX_BADGE_FOREGROUND", -1);
    }

    public static void saveInboxMessage(String inbox, Context context) {
        putString(context, "SHARED_INBOX_MESSAGES", inbox);
    }

    public static String getLastPushId(Context context) {
        return getString(context, "last_push_id", "");
    }

    public static String getLastNotificationPushId(Context context) {
        return getString(context, "last_notification_push_id", "");
    }

    public static String getUserId(Context context) {
        return getString(context, "SHARED_USER_ID", "");
    }

    /** The first user id given to the SDK; later ids are marked temporary in session records. */
    public static String getDefaultUserId(Context context) {
        return getString(context, "SHARED_DEFAULT_USER_ID", "");
    }

    /** Records userId as both the current and the default user id. */
    public static void updateUserId(Context context, String userId) {
        putString(context, "SHARED_USER_ID", userId);
        putString(context, "SHARED_DEFAULT_USER_ID", userId);
    }

    /** The device id the push service assigned; in-app pages use it in place of "_id_". */
    public static String getInappUserId(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        return getString(context, "SHARED_DEVICE_ID", "");
    }

    public static void setDeviceId(Context context, String deviceId) {
        putString(context, "SHARED_DEVICE_ID", deviceId);
    }

    /** The instance token the push service issued to this install. */
    public static String getToken(Context context) {
        return getString(context, "SHARED_TOKEN", "");
    }

    public static void setToken(Context context, String token) {
        putString(context, "SHARED_TOKEN", token);
    }

    public static String getServerAppKey(Context context) {
        return getString(context, "server_app_key", "");
    }

    public static String getServerUrl(Context context) {
        return getString(context, "server_url", "");
    }

    public static void saveServerUrl(String url, Context context) {
        putString(context, "server_url", url);
    }

    public static String getSenderId(Context context) {
        return getString(context, "fallback_sender_id", "");
    }

    public static void saveExtraMessage(String message, Context context) {
        putString(context, "SHARED_EXTRA_MESSAGE", message);
    }

    /** Writes the notification display keys that are still absent. */
    public static void saveNotificationDefaults(Context context) {
        if (context != null) {
            SharedPreferences prefs = prefs(context);
            putDefault(prefs, "SHARED_AO_PUSH_SILENT", true);
            putDefault(prefs, "SHARED_ND_PUSH_INSTALLED", false);
            putDefault(prefs, "SHARED_ND_CHANNEL_CREATION", false);
        }
    }

    /** Writes the inbox and in-app display keys that are still absent. */
    public static void saveDisplayDefaults(Context context) {
        if (context != null) {
            SharedPreferences prefs = prefs(context);
            if (!prefs.contains("SHARED_INBOX_BADGE")) {
                prefs.edit().putInt("SHARED_INBOX_BADGE", 0).apply();
            }
            putDefault(prefs, "prompt_turn_location", true);
        }
    }

    public static void setLocationPromptEnabled(Context context, boolean enabled) {
        putBoolean(context, "prompt_turn_location", enabled);
    }

    public static String getPendingLocations(Context context) {
        return getString(context, "SHARED_PENDING_LOCATIONS", null);
    }

    public static void setPendingLocations(String locations, Context context) {
        putString(context, "SHARED_PENDING_LOCATIONS", locations);
    }

    public static String getSavedLocations(Context context) {
        return getString(context, "SHARED_SAVED_LOCATIONS", null);
    }

    public static void saveLocations(Context context, String locations) {
        putString(context, "SHARED_SAVED_LOCATIONS", locations);
    }
}
