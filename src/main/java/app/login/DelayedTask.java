/*
 * Runs delayed steps of the login live chat tooltip on a LoginFragment. Mode 0 starts the tooltip
 * animation. Any other mode fades the text from fully opaque to transparent over 1000 ms, and
 * AnimationEndListener mode 1 hides it when the fade ends.
 */
package app.login;

import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.Objects;

import app.resources2.StringIds;
import funds.ui2.FundsTooltip;

public final class DelayedTask implements Runnable {

    public final int mode;
    public final LoginFragment fragment;

    public DelayedTask(LoginFragment loginFragment, int n) {
        this.mode = n;
        this.fragment = loginFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                int n = LoginFragment.TYPE_NONE;
                int n2 = StringIds.lcb_login;
                boolean bl = n2 != 0;
                loginFragment.showLiveChatAnimation(n2, bl);
                return;
            }
        }
        LoginFragment loginFragment = this.fragment;
        int n = LoginFragment.TYPE_NONE;
        // A null fragment throws NullPointerException before any animation is built.
        Objects.requireNonNull(loginFragment);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000L);
        alphaAnimation.setAnimationListener(new AnimationEndListener(loginFragment, 1));
        ((TextView)((FundsTooltip)loginFragment.binding.holder).liveChatText).startAnimation(alphaAnimation);
    }
}
