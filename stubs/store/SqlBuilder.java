// Stand-in for the push vendor SDK's string preference writer.
package store;

import android.content.Context;

/**
 * Writes one string into a named preferences file; null removes the value.
 */
public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static void putString(Context context, String file, int mode, String key, String value) {
        context.getSharedPreferences(file, mode).edit().putString(key, value).apply();
    }
}
