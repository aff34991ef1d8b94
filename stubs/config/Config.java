// Stand-in for the push vendor SDK's notification settings reader.
package config;

import android.content.Context;

/**
 * Reads the notification display settings from the push SDK's "gcmlib_pref" file.
 */
public final class Config {
    private Config() {
    }

    private static String string(Context context, String key) {
        return context.getSharedPreferences("gcmlib_pref", 0).getString(key, null);
    }

    private static boolean bool(Context context, String key, boolean def) {
        return context.getSharedPreferences("gcmlib_pref", 0).getBoolean(key, def);
    }

    /** Name of the drawable (or mipmap, or colour) used as the notification icon. */
    public static String getNotificationDrawable(Context context) {
        return string(context, "SHARED_ICON");
    }

    /** Name of the drawable shown behind a notification that has no images of its own. */
    public static String getDefaultNotificationBackground(Context context) {
        return string(context, "SHARED_WEAR_NOTIFICATION_BACKGROUND");
    }

    /** JSON object whose keys are the sound names that have their own channels. */
    public static String getAllowedNotificationSounds(Context context) {
        return string(context, "SHARED_NOTIFICATION_SOUNDS");
    }

    /** Whether notifications go to the SDK's own quiet channels. */
    public static boolean isAOPushSilent(Context context) {
        return bool(context, "SHARED_AO_PUSH_SILENT", true);
    }

    /** Whether the app uses its own notification channels instead of the SDK's. */
    public static boolean isNDPushInstalled(Context context) {
        return bool(context, "SHARED_ND_PUSH_INSTALLED", false);
    }

    public static boolean isChannelCreationAllowedOnNDPush(Context context) {
        return bool(context, "SHARED_ND_CHANNEL_CREATION", false);
    }
}
