package listeners;

import android.content.DialogInterface;

import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

/**
 * The "later" button of the splash screen's update dialogs (index 0 the download dialog, 1 the
 * store dialog): closes the dialog and goes on to the main screen; a forced update closes the app
 * instead, as the store dialog's update button does.
 */
public final class LaterClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;
    public final int index;

    public LaterClickListener(SplashActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.presenter.forceUpdate) {
            activity.finish();
        } else {
            activity.navigateToMain();
        }
    }
}
