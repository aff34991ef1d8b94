// Stand-in for AndroidX ContextCompat / ActivityCompat (core), obfuscated name kept.
package f0;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * Compatibility helpers: permission checks, the permission rationale question and colours.
 */
public class h_2 {

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission must be non-null");
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /** ContextCompat.getColor. */
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** ActivityCompat.shouldShowRequestPermissionRationale. */
    public static boolean d(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }
}
