/*
 * Runs a delayed live-chat step chosen by type. Type 0 calls updateChatBadge with the lcb_register
 * id and a flag that is true only when that id is nonzero. Any other type fades messageView from
 * fully opaque to transparent over 1000 ms and attaches FadeAnimationListener type 1, which hides
 * the view when the fade ends.
 */
package app.registration;

import android.view.animation.AlphaAnimation;

import com.evtario.sportpesa.authmodule.ui.registration.LiveChatBaseActivity;
import app.resources2.StringIds;

public final class LiveChatDelayRunnable implements Runnable {
    public final int type;
    public final LiveChatBaseActivity activity;

    @Override
    public final void run() {
        boolean attemptStart;
        switch (type) {
            case 0:
                LiveChatBaseActivity activity = this.activity;
                int defaultPosition = LiveChatBaseActivity.DEFAULT_POSITION;
                int lcb_register = StringIds.lcb_register;
                attemptStart = lcb_register != 0;
                activity.updateChatBadge(lcb_register, attemptStart);
                return;
            default:
                activity = this.activity;
                defaultPosition = LiveChatBaseActivity.DEFAULT_POSITION;
                AlphaAnimation alphaAnima = new AlphaAnimation(1.0F, 0.0F);
                alphaAnima.setDuration(1000L);
                alphaAnima.setAnimationListener(new FadeAnimationListener(activity, 1));
                activity.messageView.startAnimation(alphaAnima);
        }
    }

    public LiveChatDelayRunnable(LiveChatBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
