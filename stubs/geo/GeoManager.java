// Stand-in for the push vendor SDK's geo-fence manager: location updates only, no fences.
package geo;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Listens to network location updates while started and keeps the last location.
 */
public final class GeoManager implements LocationListener {
    private static GeoManager instance;

    public Location lastLocation;
    public boolean started;

    public static synchronized GeoManager getInstance() {
        if (instance == null) {
            instance = new GeoManager();
        }
        return instance;
    }

    /** Starts updates once; without permission or provider it stays stopped. */
    public void start(Context context) {
        if (started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 500f, this, Looper.getMainLooper());
            started = true;
        } catch (SecurityException | IllegalArgumentException e) {
            started = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }
}
