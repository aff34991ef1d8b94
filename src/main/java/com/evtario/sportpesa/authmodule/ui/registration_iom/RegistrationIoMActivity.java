/*
 * Builds a two-step registration screen. onCreate inflates the layout, looks up every required
 * child view in turn, wraps them in a binding and fails with the name of the first missing one.
 * initMainElements fills a non-swipeable pager with a RegistrationIoMFragment and a
 * PersonalDetailsIoMFragment, then attaches page-change, scroll and click listeners, each given
 * this activity and a kind code. The page, scroll and color fields are public, so code holding the
 * activity, such as those listeners, can reach them. Most LoginView and chat callbacks are empty
 * here; openCasino ignores its arguments and opens SuccessfullySetActivity.
 */
package com.evtario.sportpesa.authmodule.ui.registration_iom;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ActivityRegistrationIomBinding;

import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;
import com.evtario.sportpesa.authmodule.ui.registration.LiveChatBaseActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import app.registration2.RegistrationClickListener;
import app.registration3.RegistrationCallbacks;
import app.registration2.RegistrationIoMFragment;
import app.registration2.PersonalDetailsIoMFragment;

import app.ui.list.TabPagerAdapter;

import app.flows.LoginPresenter;
import app.flows.LoginView;

import app.authui.PageChangeListener;

import app.password.ui.ScrollListener;

import app.resources2.ColorRes;

import compat.ColorUtils;

import funds.ui2.FundsTooltip;

import views.ViewFinder;

import forms.RegistrationFormView;

@SuppressLint("NonConstantResourceId")
public class RegistrationIoMActivity extends LiveChatBaseActivity implements RegistrationFormView, LoginView, RegistrationCallbacks {

    /**
     * Null until onCreate has found every required view; everything after onCreate reads views
     * through it.
     */
    public ActivityRegistrationIomBinding binding;

    public static final int DEFAULT_VALUE;

    public LoginPresenter presenter;
    /**
     * Starts at 0, matching the setCurrentItem(0) call in initMainElements.
     */
    public int currentPage = 0;
    /** The form's last scroll offset: the tooltips close when it changes (ScrollListener kind 1). */
    public int lastScrollY;
    /**
     * Read from resources in initMainElements and stays 0 until then.
     */
    public int ovalDefaultColor;
    public int lineActiveColor;

    /**
     * Both fragments are created in initMainElements as they are added to the adapter, so they
     * hold pages 0 and 1 and are null before that.
     */
    public RegistrationIoMFragment firstFragment;
    public PersonalDetailsIoMFragment secondFragment;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the tree is only shown once setContentView
        // runs after every lookup has passed.
        View view = getLayoutInflater().inflate(LayoutRes.activity_registration_iom, null, false);
        // viewId is updated before each lookup, so on failure it names the view that was missing;
        // if the scrollview lookup returns null, the loop of checks ends with viewId equal to
        // IdRes.scrollview and the error names that view.
        int viewId = IdRes.cl_progress;
        // The progress layout is only required to be present
        if ((ConstraintLayout) ViewFinder.findChildView(view, viewId) != null) {
            // The inflated root itself must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            viewId = IdRes.fl_web_view;
            FrameLayout webViewLayout = (FrameLayout) ViewFinder.findChildView(view, viewId);
            if (webViewLayout != null) {
                viewId = IdRes.img_nav_icon;
                ImageView navIcon = (ImageView) ViewFinder.findChildView(view, viewId);
                if (navIcon != null) {
                    viewId = IdRes.img_oval_1;
                    ImageView firstOval = (ImageView) ViewFinder.findChildView(view, viewId);
                    if (firstOval != null) {
                        viewId = IdRes.img_oval_2;
                        ImageView secondOval = (ImageView) ViewFinder.findChildView(view, viewId);
                        if (secondOval != null) {
                            viewId = IdRes.ll_next;
                            LinearLayout nextLayout = (LinearLayout) ViewFinder.findChildView(view, viewId);
                            if (nextLayout != null) {
                                viewId = IdRes.scrollview;
                                ScrollView scrollView = (ScrollView) ViewFinder.findChildView(view, viewId);
                                if (scrollView != null) {
                                    viewId = IdRes.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildView(view, viewId);
                                    if (toolbar != null) {
                                        viewId = IdRes.tv_personal_details;
                                        TextView personalDetailsText = (TextView) ViewFinder.findChildView(view, viewId);
                                        if (personalDetailsText != null) {
                                            viewId = IdRes.v_line;
                                            View lineView = ViewFinder.findChildView(view, viewId);
                                            if (lineView != null) {
                                                viewId = IdRes.v_lp_button;
                                                View buttonsView = ViewFinder.findChildView(view, viewId);
                                                if (buttonsView != null) {
                                                    // The included button group is wrapped by
                                                    // FundsTooltip.bind before the pager lookup, so a
                                                    // failure inside bind happens before the pager is
                                                    // checked.
                                                    FundsTooltip buttonsBinding = FundsTooltip.bind(buttonsView);
                                                    viewId = IdRes.vp_rega;
                                                    ViewPagerNonSwipeable pager = (ViewPagerNonSwipeable) ViewFinder.findChildView(view,
                                                            viewId);
                                                    if (pager != null) {
                                                        // rootLayout is passed twice, as the binding root
                                                        // and as its content root, which is why
                                                        // getRootLayout returns the inflated root.
                                                        binding = new ActivityRegistrationIomBinding(rootLayout, rootLayout, webViewLayout,
                                                                navIcon, firstOval, secondOval, nextLayout, scrollView, toolbar,
                                                                personalDetailsText, lineView, buttonsBinding, pager);
                                                        // Reached only when all twelve lookups succeeded, so
                                                        // a partial layout is never shown.
                                                        setContentView(rootLayout);

                                                        // The base class receives the button group binding
                                                        // before the pager and listeners are set up.
                                                        bindViews((FundsTooltip) binding.buttons);

                                                        initMainElements();
                                                        // Returns so the success path skips the exception
                                                        // below.
                                                        return;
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
        // Only reached when a lookup returned null; getResourceName throws
        // Resources.NotFoundException if viewId is not a known resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        // Same layout that onCreate inflates by hand.
        return LayoutRes.activity_registration_iom;
    }

    @Override
    public final void onPresenterReady() {
    }

    private void initMainElements() {
        // Colors are resolved once per onCreate, after the binding exists.
        lineActiveColor = ColorUtils.getColor(this, ColorRes.rega_line_active);
        ovalDefaultColor = ColorUtils.getColor(this, ColorRes.rega_oval_default);

        // The order of the two add calls fixes the page indices: 0 for the first fragment, 1 for
        // personal details.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragmentWithoutTitle(firstFragment = new RegistrationIoMFragment());
        pagerAdapter.addFragmentWithoutTitle(secondFragment = new PersonalDetailsIoMFragment());

        ((ViewPagerNonSwipeable) binding.pager).setPagingEnabled(false);
        ((ViewPagerNonSwipeable) binding.pager).setAdapter(pagerAdapter);

        // Listeners are only attached when the base toolbar is available
        if (toolbar == null) {
            // Leaving here keeps the pager filled and paging disabled but with no page-change,
            // scroll or click listener, so the next and back views do nothing.
            return;
        }

        ((ViewPagerNonSwipeable) binding.pager).addOnPageChangeListener(new PageChangeListener(this, 1));
        ((ViewPagerNonSwipeable) binding.pager).setCurrentItem(0);
        ((ScrollView) binding.scrollView).getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this, 1));
        ((LinearLayout) binding.nextLayout).setOnClickListener(new RegistrationClickListener(this, 0));
        ((ImageView) binding.navIcon).setOnClickListener(new RegistrationClickListener(this, 1));
    }

    @Override
    public final void updateChatFlags(boolean[] flags) {
    }

    @Override
    public final void showRemainingTime(int remainingTime) {

    }

    @Override
    public final void openCasino(String message, boolean latest, String title, boolean otpbyemail) {
        // The message, flags and title arguments are not used; the confirmation screen always gets
        // the same two string resources.
        startActivity(SuccessfullySetActivity.newIntent(this, StringRes.title_register, StringRes.now_u_can_start));
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final void showConfirmDialog(String s, String s1, String s2) {

    }

    @Override
    public final void showDialogWithActions(String s, String s1, String s2, String s3) {

    }

    @Override
    public final void onCodeExpired(int i) {

    }

    @Override
    public final void showNotice(String s) {

    }

    @Override
    public final void update(boolean liveChat, boolean sendToWallet, boolean emergency) {

    }

    @Override
    public final void fillCredentials(String chatTitle, String availableTime) {

    }

    @Override
    public final void onChatShown() {

    }

    @Override
    public final void onChatDismissed() {

    }

    public final ConstraintLayout getRootLayout() {
        // Returns the same ConstraintLayout that onCreate inflated, since it was passed as both
        // root and content root.
        return (ConstraintLayout) binding.contentRoot;
    }
}
