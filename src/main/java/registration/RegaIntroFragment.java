/*
 * Registration intro screen. onAttach takes the host context as RegistrationHost, and onCreate
 * reads the optional "content" argument. onCreateView inflates the layout, finds sixteen child
 * views and builds the ConnectionComponents binding from them. Clicks on the start button and the
 * temp-code link return through ButtonClickListener to onButtonClick, which routes them to the
 * host by view id and country. updateTempCodeVisibility shows the temp-code links by country and
 * content. presenter is not assigned in this class and must be set before a temp-code click, which
 * reads presenter.tracker.
 */
package registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.config3.CountryConfig;
import app.connection.ConnectionComponents;
import app.ui.list.BaseLayoutFragment;

import views.ViewFinder;

import app.rega.RegaIntroPresenter;
import app.rega.RegaIntroView;

@SuppressLint("NonConstantResourceId")
public class RegaIntroFragment extends BaseLayoutFragment implements RegaIntroView {

    /**
     * Set in the static block instead of inline, so it is not a compile-time constant and each
     * read goes through class initialization.
     */
    public static final int PRIMARY_ACTION;

    /**
     * Language code from the "content" argument; updateTempCodeVisibility(true) in Kenya calls
     * content.equals, so it must be set by then.
     */
    public String content;
    /**
     * Assigned in this class only by a successful onCreateView; updateTempCodeVisibility reads its
     * views, so it must not run before the view exists.
     */
    public ConnectionComponents binding;
    public RegaIntroPresenter presenter;
    /**
     * The attached host; onButtonClick ignores clicks while it is null.
     */
    public RegistrationHost listener;

    static {
        PRIMARY_ACTION = 0;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the context does not implement RegistrationHost.
        this.listener = (RegistrationHost) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle bundle = getArguments();
        // Leaves content unchanged when there are no arguments or no "content" key, so on a fresh
        // fragment it stays null.
        if (bundle != null && bundle.containsKey("content")) {
            this.content = bundle.getString("content");
        }
    }

    /**
     * In Kenya, a true flag shows and underlines openSocketCommand. With content "en" the
     * temp-code text goes on sessionCommand, which is shown; otherwise sessionCommand is hidden
     * and the text goes on openSocketCommand. A false flag hides both. South Africa shows both and
     * underlines openSocketCommand whatever the flag, and other countries change nothing.
     */
    @Override
    public final void updateTempCodeVisibility(boolean visibility) {
        if (CountryConfig.isKenya()) {
            if (visibility) {
                if (this.content.equals("en")) {
                    ((TextView) this.binding.sessionCommand).setText(StringRes.already_got_a_temp_rega_code);
                    ((TextView) this.binding.sessionCommand).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) this.binding.sessionCommand).setVisibility(View.GONE);
                    ((TextView) this.binding.openSocketCommand).setText(StringRes.already_got_a_temp_rega_code);
                }
                ((TextView) this.binding.openSocketCommand).setVisibility(View.VISIBLE);
                // 8 adds the underline paint flag
                Object tempCodeView = this.binding.openSocketCommand;
                ((TextView) tempCodeView).setPaintFlags(((TextView) tempCodeView).getPaintFlags() | 8);
            } else {
                ((TextView) this.binding.openSocketCommand).setVisibility(View.GONE);
                ((TextView) this.binding.sessionCommand).setVisibility(View.GONE);
            }
        } else if (CountryConfig.isSouthAfrica()) {
            ((TextView) this.binding.sessionCommand).setVisibility(View.VISIBLE);
            ((TextView) this.binding.openSocketCommand).setVisibility(View.VISIBLE);
            Object tempCodeView = this.binding.openSocketCommand;
            ((TextView) tempCodeView).setPaintFlags(((TextView) tempCodeView).getPaintFlags() | 8);
        }
    }

    /**
     * Does nothing while no host is attached. The start button asks the host for the captcha in
     * South Africa and otherwise calls hideTermsCheckbox. Any other view, here the temp-code link
     * wired in onCreateView, starts registration.
     */
    public final void onButtonClick(View view) {
        if (this.listener != null) {
            if (view.getId() == IdRes.btn_lets_get_started) {
                if (CountryConfig.isSouthAfrica()) {
                    this.listener.showCaptcha();
                } else {
                    this.listener.hideTermsCheckbox();
                }
            } else {
                // Logged for every country, even those where no host call follows.
                this.presenter.tracker.logStep("initial_step_code");
                if (CountryConfig.isKenya()) {
                    // Kenya registers through registerAccount and South Africa through
                    // registerWithIdNumber, both with a null argument.
                    this.listener.registerAccount(null);
                } else if (CountryConfig.isSouthAfrica()) {
                    this.listener.registerWithIdNumber(null);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root.
        View view =
                getLayoutInflater().inflate(LayoutRes.fragment_rega_intro, null, false);

        // id always holds the id being looked up, so when a lookup fails it names that view in the
        // exception below.
        int id = IdRes.btn_lets_get_started;
        Button button = (Button) ViewFinder.find(view, id);
        if (button != null) {
            // The root is cast to FrameLayout and passed twice to the binding, as first and third
            // argument.
            FrameLayout frameLayout = (FrameLayout) view;
            id = IdRes.img_application;
            ImageView imageView = (ImageView) ViewFinder.find(view, id);
            if (imageView != null) {
                id = IdRes.img_rega_best_odds;
                ImageView imageView2 = (ImageView) ViewFinder.find(view, id);
                if (imageView2 != null) {
                    id = IdRes.img_rega_casino_offer;
                    ImageView imageView3 = (ImageView) ViewFinder.find(view, id);
                    if (imageView3 != null) {
                        id = IdRes.img_rega_create_own;
                        ImageView imageView4 = (ImageView) ViewFinder.find(view, id);
                        if (imageView4 != null) {
                            id = IdRes.img_rega_live_statistics;
                            ImageView imageView5 = (ImageView) ViewFinder.find(view, id);
                            if (imageView5 != null) {
                                id = IdRes.img_rega_timer;
                                ImageView imageView6 = (ImageView) ViewFinder.find(view, id);
                                if (imageView6 != null) {
                                    id = IdRes.tv_action_skip;
                                    TextView textView = (TextView) ViewFinder.find(view, id);
                                    if (textView != null) {
                                        id = IdRes.tv_already_completed_this_step;
                                        TextView textView2 = (TextView) ViewFinder.find(view, id);
                                        if (textView2 != null) {
                                            id = IdRes.tv_join_community;
                                            TextView textView3 = (TextView) ViewFinder.find(view, id);
                                            if (textView3 != null) {
                                                id = IdRes.tv_rega_best_odds;
                                                TextView textView4 = (TextView) ViewFinder.find(view, id);
                                                if (textView4 != null) {
                                                    id = IdRes.tv_rega_casino_offer;
                                                    TextView textView5 = (TextView) ViewFinder.find(view, id);
                                                    if (textView5 != null) {
                                                        id = IdRes.tv_rega_create_own;
                                                        TextView textView6 = (TextView) ViewFinder.find(view, id);
                                                        if (textView6 != null) {
                                                            id = IdRes.tv_rega_live_statistics;
                                                            TextView textView7 = (TextView) ViewFinder.find(view, id);
                                                            if (textView7 != null) {
                                                                id = IdRes.tv_rega_timer;
                                                                TextView textView8 = (TextView) ViewFinder.find(view, id);
                                                                if (textView8 != null) {
                                                                    id = IdRes.tv_welcome_spe;
                                                                    TextView textView9 = (TextView) ViewFinder.find(view, id);
                                                                    if (textView9 != null) {
                                                                        this.binding = new ConnectionComponents(frameLayout, button, frameLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, 3);
                                                                        // Index 0 for the start button and 1 for the
                                                                        // temp-code link; both reach onButtonClick, which
                                                                        // tells them apart by view id.
                                                                        button.setOnClickListener(new ButtonClickListener(this, 0));
                                                                        ((TextView) this.binding.openSocketCommand).setOnClickListener(new ButtonClickListener(this, 1));
                                                                        return this.binding.getContainer();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The message carries the resource name of the
        // first id not found, and no binding or listeners are set.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final int getLayoutResId() {
        // Same layout resource that onCreateView inflates.
        return LayoutRes.fragment_rega_intro;
    }

    @Override
    public final boolean[] getChatFlags() {
        // A new array on each call, so a caller can change it without affecting other callers.
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
