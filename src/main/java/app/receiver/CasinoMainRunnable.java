/*
 * Deferred UI tasks for CasinoMainActivity, chosen by the type given at construction. The tasks
 * are closing the menu popup, fading out the live chat label, choosing the live chat badge message
 * for the fragment on screen, and requesting the chips balance with one of two flag pairs. Type 1
 * is posted by ButtonAnimationListener. It installs a type 1 ButtonAnimationListener in turn,
 * which hides the label when the fade ends.
 */
package app.receiver;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.LiveChatButton;

import java.util.Objects;

import features.FeatureFlags;
import app.deposit.AmountFragment;
import app.funds.adapter.FundsFragment;
import navigation.FragmentNavigator;

public final class CasinoMainRunnable implements Runnable {
    public final int type;
    public final CasinoMainActivity activity;

    @Override
    public final void run() {
        int type = this.type;
        boolean enabled = true;
        switch (type) {
            case 0:
                this.activity.menuPopup.dismiss();
                return;
            case 1:
                {
                    CasinoMainActivity casinoMainActivity = this.activity;
                    int defaultFlag = CasinoMainActivity.DEFAULT_FLAG;
                    // Throws a NullPointerException at once when the activity is null, before any
                    // animation is built.
                    Objects.requireNonNull(casinoMainActivity);
                    // Fades from fully opaque to transparent over 1000 ms, and the listener then
                    // sets the label to GONE.
                    Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(1000L);
                    alphaAnimation.setAnimationListener(new ButtonAnimationListener(casinoMainActivity, 1));
                    ((TextView) casinoMainActivity.liveChatBinding.third).startAnimation(alphaAnimation);
                    return;
                }
            case 2:
                {
                    CasinoMainActivity casinoMainActivity2 = this.activity;
                    int defaultFlag = CasinoMainActivity.DEFAULT_FLAG;
                    FragmentNavigator navigator = casinoMainActivity2.fragmentNavigator;
                    // Without a navigator or a current fragment nothing runs, and updateChatBadge
                    // is not called.
                    if (navigator != null && navigator.getCurrentFragment() != null) {
                        // Fragments are matched by simple class name, so only an exact name counts
                        // and a subclass with another name does not.
                        String simpleName = casinoMainActivity2.fragmentNavigator.getCurrentFragment().getClass().getSimpleName();
                        boolean isFunds = simpleName.equals(FundsFragment.class.getSimpleName());
                        // This default stays for FundsFragment on a page other than 0, and for an
                        // AmountFragment whose type argument is true.
                        int messageId = R.string.lcb_withdraw_funds;
                        if (isFunds) {
                            FundsFragment fundsFragment = (FundsFragment) casinoMainActivity2.fragmentNavigator.getCurrentFragment();
                            if (fundsFragment == null) {
                                messageId = 0;
                            } else {
                                ViewPager viewPager = (ViewPager) fundsFragment.binding.o;
                                // A missing pager or page 0 selects the deposit text, while page
                                // 1, for example, keeps the withdraw text.
                                if ((viewPager != null && viewPager.getCurrentItem() != 0 ? 1 : 0) == 0) {
                                    messageId = R.string.lcb_deposit_funds;
                                }
                            }
                        } else if (!simpleName.equals(AmountFragment.class.getSimpleName())) {
                            // Other screens look up their message in FeatureFlags.liveChatButtons,
                            // and 0 means no message. The break leaves only the inner loop, so if
                            // two buttons list the same name, the later button's message is kept.
                            LiveChatButton[] lcb = FeatureFlags.liveChatButtons;
                            messageId = 0;
                            for (LiveChatButton liveChatButton : lcb) {
                                String[] classNames = liveChatButton.classNames;
                                for (String className : classNames) {
                                    if (className.equals(simpleName)) {
                                        messageId = liveChatButton.buttonMessage;
                                        break;
                                    }
                                }
                            }
                        } else {
                            try {
                                Fragment fragment = (AmountFragment) casinoMainActivity2.fragmentNavigator.getCurrentFragment();
                                if (fragment == null) {
                                    messageId = 0;
                                } else {
                                    Bundle arguments = fragment.getArguments();
                                    if (arguments == null) {
                                        messageId = 0;
                                    } else if (!arguments.getBoolean("type")) {
                                        // Bundle.getBoolean returns false for a missing key, so an
                                        // absent type argument also selects the deposit text.
                                        messageId = R.string.lcb_deposit_funds;
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while reading the fragment, such as a
                                // ClassCastException from the cast, falls back to the favorites
                                // message.
                                messageId = R.string.lcb_favorites;
                            }
                        }
                        // A message id of 0 disables the badge, and any other id enables it with
                        // that message.
                        casinoMainActivity2.updateChatBadge(messageId, messageId == 0 ? false : enabled);
                    }
                    return;
                }
            // Type 3 and the default differ only in the two flags passed to requestChipsBalance.
            case 3:
                this.activity.chipsBalancePresenter.requestChipsBalance(true, false);
                return;
            default:
                this.activity.chipsBalancePresenter.requestChipsBalance(false, true);
                return;
        }
    }

    public CasinoMainRunnable(CasinoMainActivity casinoMainActivity, int i) {
        this.type = i;
        this.activity = casinoMainActivity;
    }
}
