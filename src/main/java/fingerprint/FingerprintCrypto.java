package fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/** Whether quick login with a fingerprint can be offered: a sensor with an enrolled finger. */
public final class FingerprintCrypto {

    private FingerprintCrypto() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return false;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
