// Stand-in for the push vendor SDK's location services start-up.
package startup;

import android.content.Context;
import android.location.LocationManager;

/**
 * Starts the SDK's location support once per process: it keeps the system location service.
 */
public final class InitHelper {
    private static LocationManager locationManager;

    private InitHelper() {
    }

    public static boolean isInitialized() {
        return locationManager != null;
    }

    public static void initialize(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManager getLocationManager() {
        return locationManager;
    }
}
