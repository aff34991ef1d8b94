/*
 * Shows and later hides the live chat label held in liveChatBinding.third. When an animation with
 * a type 0 listener ends, the label becomes visible and a type 1 CasinoMainRunnable is posted on
 * it for 4000 ms later. That runnable fades the label out over one second with a type 1 listener,
 * whose end hides the label.
 */
package app.receiver;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

public final class ButtonAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final CasinoMainActivity activity;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Type 0 is the show step, and every other type takes the hide branch.
        switch (this.type) {
            case 0:
                ((TextView) this.activity.liveChatBinding.third).setVisibility(View.VISIBLE);
                ((TextView) this.activity.liveChatBinding.third).postDelayed(new CasinoMainRunnable(this.activity, 1), 4000L);
                return;
            // Set to GONE, so the hidden text stops taking layout space.
            default:
                ((TextView) this.activity.liveChatBinding.third).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {}
    @Override
    public final void onAnimationRepeat(Animation animation) {}

    public ButtonAnimationListener(CasinoMainActivity casinoMainActivity, int i) {
        this.type = i;
        this.activity = casinoMainActivity;
    }
}
