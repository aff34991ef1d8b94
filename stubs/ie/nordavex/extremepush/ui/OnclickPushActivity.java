// Stand-in for the push vendor SDK's notification tap activity.
package ie.nordavex.extremepush.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by a tap on a push notification (or one of its buttons). It hands the tap, with all
 * the intent's extras (the message, the tapped button), to the app's push receiver as
 * ACTION_OPENED and closes.
 */
public class OnclickPushActivity extends Activity {
    public static final String ACTION_OPENED = "ie.nordavex.extremepush.intent.OPENED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent tap = getIntent();
        if (tap != null && tap.getExtras() != null) {
            Intent opened = new Intent(ACTION_OPENED);
            opened.setPackage(getPackageName());
            opened.putExtras(tap.getExtras());
            sendBroadcast(opened);
        }
        finish();
    }
}
