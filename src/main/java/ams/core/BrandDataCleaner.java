package ams.core;

import prefs.Preferences;

/**
 * Forgets what was kept about a brand's consumer when the consumer changes.
 */
public final class BrandDataCleaner {
    public static final String[] KEYS = {"KEY_PREF_LAST_UPDATE_TIME", "latest_open_conversation_id",
            "KEY_UMS_CONVERSATION_SET", "KEY_QUICK_REPLIES", "KEY_WELCOME_MESSAGE_METADATA",
            "FAILED_TO_FETCH_CONVERSATION_FIRST_TIME", "current_auth_type", "lp_token"};

    public static void clear(String brandId) {
        Preferences preferences = Preferences.getInstance();
        for (String key : KEYS) {
            preferences.remove(key, brandId);
        }
    }
}
