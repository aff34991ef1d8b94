package compat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.TypedValue;

/**
 * Colours and runtime permissions (what ContextCompat/ActivityCompat offer): a colour resource
 * under the current theme, a theme attribute's colour, and permission checks and requests.
 */
public final class ColorUtils {
    /** Guards the lazily made shared objects of the callers that lock on it. */
    public static final Object lock = new Object();

    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    /**
     * The colour a resource id stands for: a theme attribute (R.attr.x) is resolved in the
     * context's theme, a colour resource is read as getColor does; 0 when neither.
     */
    public static int resolveColor(Context context, int res) {
        if ("attr".equals(context.getResources().getResourceTypeName(res))) {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(res, value, true)) return 0;
            return value.resourceId != 0 ? getColor(context, value.resourceId) : value.data;
        }
        return getColor(context, res);
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) throw new IllegalArgumentException("permission must be non-null");
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String p : permissions) {
            if (p == null) throw new IllegalArgumentException("Permission request for permissions " + java.util.Arrays.toString(permissions) + " must not contain null or empty values");
        }
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean isGranted(Context context, String permission) {
        return checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
