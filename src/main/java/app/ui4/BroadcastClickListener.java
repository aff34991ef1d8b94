/*
 * Click listener for SuccessfullySetUsernameActivity that sends an OPEN_MAIN_ACTIVITY broadcast
 * through the activity; case 0 and the default branch are identical, so the hash passed in does
 * not change the outcome.
 */
package app.ui4;

import android.content.Intent;
import android.view.View;

import app.events3.BroadcastActions;

import com.evtario.sportpesa.authmodule.ui.forgot_user.SuccessfullySetUsernameActivity;

public final class BroadcastClickListener implements View.OnClickListener {
    public final SuccessfullySetUsernameActivity activity;
    public BroadcastClickListener(SuccessfullySetUsernameActivity activity, int hash) {
        this.hash = hash;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (hash) {
            default:
                // The intent sets only an action, so it reaches whichever receivers are registered
                // for that prefixed string.
                activity.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
                break;
            case 0:
                activity.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
                break;
        }
    }

    public final int hash;
}
