// Stand-in for Google datatransport's Logging (debug lines under the "TRuntime." tag).
package transport;

import android.util.Log;

/** The event runtime's debug log. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static void logDebug(String tag, String format, Object... args) {
        Log.d("TRuntime." + tag, String.format(format, args));
    }
}
