/*
 * Reacts to the end of the live chat tooltip animations on the login screen. In mode 0 the tooltip
 * text becomes visible and a mode-1 DelayedTask is posted on it to run after 4000 ms. Mode 1 is
 * the listener that fade uses, and it removes the text from layout with GONE when the fade ends.
 */
package app.login;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import funds.ui2.FundsTooltip;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final int mode;
    public final LoginFragment fragment;

    public AnimationEndListener(LoginFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                ((TextView)((FundsTooltip)loginFragment.binding.holder).liveChatText).setVisibility(View.VISIBLE);
                // fades the tooltip out again after a delay
                ((TextView)((FundsTooltip)this.fragment.binding.holder).liveChatText).postDelayed(new DelayedTask(loginFragment, 1), 4000L);
                return;
            }
        }
        ((TextView)((FundsTooltip)this.fragment.binding.holder).liveChatText).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
