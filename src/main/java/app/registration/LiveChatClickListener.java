/*
 * Turns a click into a broadcast whose Intent has the OPEN_LIVE_CHAT action, sent through the
 * activity used as the Context. Both type branches send the same broadcast, so the type value does
 * not change the outcome.
 */
package app.registration;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.events3.BroadcastActions;
import com.evtario.sportpesa.authmodule.ui.registration.LiveChatBaseActivity;

public final class LiveChatClickListener implements View.OnClickListener {
    public final int type;
    public final LiveChatBaseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Context context = activity;
                int defaultPosition = LiveChatBaseActivity.DEFAULT_POSITION;
                // The Intent carries only an action, with no extras or target component, so
                // delivery depends on which receivers' filters list that action.
                context.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_LIVE_CHAT));
                return;
            default:
                context = activity;
                defaultPosition = LiveChatBaseActivity.DEFAULT_POSITION;
                context.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_LIVE_CHAT));
        }
    }

    public LiveChatClickListener(LiveChatBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
