package listeners;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import features.FeatureFlags;
import permissions.AllFilesAccess;

/**
 * The "update" button of the splash screen's update dialogs. Index 0 downloads the update package
 * in the app, first asking for the storage access it needs; index 1 opens the store page. A
 * store update that is not forced then goes on to the main screen.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;
    public final boolean forceUpdate;
    public final int index;

    public UpdateClickListener(SplashActivity activity, boolean forceUpdate, int index) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (index == 0) {
            if (activity.presenter.downloading) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (AllFilesAccess.isGranted(activity)) {
                    activity.downloadApk();
                } else {
                    activity.requestAllFilesAccess();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (activity.checkSelfPermission(FeatureFlags.REQUIRED_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                    || activity.checkSelfPermission(FeatureFlags.REQUIRED_PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED)) {
                activity.requestPermissions(FeatureFlags.REQUIRED_PERMISSIONS, 1);
            } else {
                activity.downloadApk();
            }
        } else {
            activity.openPlayStore();
            if (forceUpdate) {
                activity.finish();
            } else {
                activity.navigateToMain();
            }
        }
    }
}
