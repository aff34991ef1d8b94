package permissions;

import androidx.activity.result.ActivityResultCallback;

import logging.Logger;

/** Receives the answer to the notification permission request of the main screen and logs it. */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {

    public static final PermissionResultCallback INSTANCE = new PermissionResultCallback();

    @Override
    public void onActivityResult(Boolean granted) {
        Logger.log("Notification permission " + (Boolean.TRUE.equals(granted) ? "granted" : "refused"));
    }
}
