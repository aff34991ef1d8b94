// Stand-in for the push vendor SDK's location permission check.
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds a location permission (fine or coarse).
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasPermissions(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
