// Stand-in for the push vendor SDK's boolean preference writer.
package prefs;

import android.content.Context;

/**
 * Writes one boolean into a named preferences file.
 */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    public static void putBoolean(Context context, String file, int mode, String key, boolean value) {
        context.getSharedPreferences(file, mode).edit().putBoolean(key, value).apply();
    }
}
