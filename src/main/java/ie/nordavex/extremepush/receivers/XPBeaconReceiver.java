/*
 * Broadcast receiver that restores the push connector through PushSettings on every broadcast,
 * ignoring the intent's action and extras.
 */
package ie.nordavex.extremepush.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.PushSettings;

public class XPBeaconReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        PushSettings.restoreConnector(context);
    }
}
