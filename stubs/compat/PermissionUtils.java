// Stand-in for androidx.core's permission helpers (ContextCompat/ActivityCompat/AppOpsManagerCompat).
package compat;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** Checks and requests runtime permissions and names the app-op of a permission. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** The app-op a permission is tied to, or null when it has none. */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Asks the user for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
