package z3;

import android.content.Context;
import android.os.Process;

/** Permission checks for this process (the app's merged helper; other parts add their members). */
public final class ReportListener {
    private ReportListener() {
    }

    /** 0 (granted) when this process holds the permission, -1 otherwise. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
