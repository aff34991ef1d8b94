package ie.nordavex.extremepush.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.push.PushManager;
import app.push.PushSettings;

import ie.nordavex.extremepush.api.model.Message;
import ie.nordavex.extremepush.ui.OnclickPushActivity;

import location.PermissionChecker;
import push.notification.LogEvents;
import push.notification.NotificationHelper;
import service.PushService;

/**
 * The push SDK's receiver. A message from the push service (PushService.ACTION_RECEIVE) is
 * reported as delivered and shown as a notification; a tapped notification
 * (OnclickPushActivity.ACTION_OPENED) is handed to the push manager, which opens what the
 * message links to; a dismissed one (NOTIFICATION_CLEARED) is reported.
 */
public class CoreBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_CLEARED = "ie.nordavex.extremepush.NOTIFICATION_CLEARED";

    /** Whether the app may use location now (a location permission is granted). */
    public static boolean a(Context context) {
        return PermissionChecker.hasPermissions(context);
    }

    /** Whether the device has location or Bluetooth LE, which geo and beacons need. */
    public static boolean b(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_LOCATION)
                || pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Message message = intent.getParcelableExtra(PushService.EXTRA_MESSAGE);
        switch (action) {
            case PushService.ACTION_RECEIVE:
                if (message != null) {
                    PushService.getInstance().trackDelivered(context, message.id);
                    NotificationHelper.display(message, context.getApplicationContext());
                }
                return;
            case OnclickPushActivity.ACTION_OPENED:
                PushSettings.restoreConnector(context.getApplicationContext());
                if (PushManager.instance != null) {
                    PushManager.instance.processIntent(intent, "is_intent_from_notification");
                } else {
                    LogEvents.logWarning("k", "push tap dropped: push manager not started");
                }
                return;
            case ACTION_CLEARED:
                if (message != null) {
                    PushService.getInstance().trackAction(context, message.id, null, 0, null);
                }
                return;
            default:
                LogEvents.log("k", "unhandled action " + action);
        }
    }
}
