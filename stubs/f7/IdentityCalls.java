// Stand-in for Play services' helper that runs a read with the caller's binder identity cleared
// (Play services, served by no registry here).
package f7;

import android.os.Binder;

import settings.SettingsSupplier;

/** Runs a read as this process rather than as the binder caller. */
public final class IdentityCalls {
    private IdentityCalls() {
    }

    public static Object call(SettingsSupplier supplier) {
        long token = Binder.clearCallingIdentity();
        try {
            return supplier.readSetting();
        } finally {
            Binder.restoreCallingIdentity(token);
        }
    }
}
