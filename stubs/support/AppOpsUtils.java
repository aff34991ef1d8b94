// Stand-in for androidx.core's AppOpsManagerCompat.noteProxyOpNoThrow.
package support;

import android.app.AppOpsManager;
import android.content.Context;

/** Notes an operation done on behalf of another package; answers the op's mode (0 = allowed). */
public final class AppOpsUtils {
    private AppOpsUtils() {
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(AppOpsManager.class);
        if (manager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return manager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
