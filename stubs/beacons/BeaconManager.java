// Stand-in for the push vendor SDK's beacon scanner (no Bluetooth scanning here).
package beacons;

import android.content.Context;

/**
 * Records that beacon monitoring was asked for; this stand-in does not scan.
 */
public final class BeaconManager {
    public static boolean started;
    public static Context context;

    private BeaconManager() {
    }

    public static void start(Context appContext) {
        context = appContext;
        started = true;
    }
}
