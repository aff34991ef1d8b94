package support;

import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks of the chat screens: 0 (granted) or -1 (denied), as Android answers. */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int check(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? 0 : -1;
    }
}
