package splash;

import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import compat.ColorUtils;
import features.FeatureFlags;

/**
 * "Yes" on the splash screen's permissions dialog: the storage permissions the update download
 * needs are asked for again (request code 1, which SplashActivity.onRequestPermissionsResult
 * handles).
 */
public final class SplashNavigator {
    private SplashNavigator() {
    }

    public static void proceed(SplashActivity activity) {
        ColorUtils.requestPermissions(activity, FeatureFlags.REQUIRED_PERMISSIONS, 1);
    }
}
