// Stand-in for androidx.core's AppOpsManagerCompat (API 29 helpers).
package compat;

import android.app.AppOpsManager;
import android.content.Context;

/** Looks up the app-ops manager and checks an operation without throwing. */
public final class AppOpsHelper {
    private AppOpsHelper() {
    }

    public static AppOpsManager getManager(Context context) {
        return (AppOpsManager) context.getSystemService(AppOpsManager.class);
    }

    /** The op's mode (0 = allowed) or MODE_IGNORED when the manager is missing. */
    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        if (manager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return manager.unsafeCheckOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
