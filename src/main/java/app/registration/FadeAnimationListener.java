/*
 * Handles the end of fades on the activity's messageView. Type 0 makes the view visible and, 4000
 * ms later, runs LiveChatDelayRunnable type 1, which fades the view out over one second and
 * attaches a listener of type 1. Type 1 then sets the view GONE.
 */
package app.registration;

import android.view.View;
import android.view.animation.Animation;

import com.evtario.sportpesa.authmodule.ui.registration.LiveChatBaseActivity;

public final class FadeAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final LiveChatBaseActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Any type other than 0 takes the hide branch, so every nonzero value behaves like 1.
        switch (type) {
            case 0:
                LiveChatBaseActivity activity = this.activity;
                activity.messageView.setVisibility(View.VISIBLE);
                activity.messageView.postDelayed(new LiveChatDelayRunnable(activity, 1), 4000L);
                return;
            default:
                this.activity.messageView.setVisibility(View.GONE);
                return;
        }
    }

    public FadeAnimationListener(LiveChatBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
