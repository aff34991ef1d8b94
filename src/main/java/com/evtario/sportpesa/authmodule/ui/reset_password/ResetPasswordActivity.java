/*
 * Shows a two-step password reset screen. onCreate inflates the layout, looks up each required
 * view, wraps them in a binding and throws naming the first missing one. It then reads optional
 * "id" and "content" extras from the launching intent and hands them to the first step fragment as
 * arguments. Both step fragments go into a non-swipeable pager starting at page 0, with a
 * page-change listener of kind 2 and click listeners of kinds 0 and 1 on the nav icon and the next
 * button.
 */
package com.evtario.sportpesa.authmodule.ui.reset_password;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.authmodule.ui.registration.LiveChatBaseActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import app.auth.ui.ResetPasswordNavClickListener;
import app.auth.ui.ResetPasswordView;
import app.auth.ui.ResetPasswordStep1Fragment;
import app.auth.ui.ResetPasswordStep2Fragment;

import app.ui.list.TabPagerAdapter;

import app.authui.PageChangeListener;

import funds.ui2.FundsTooltip;

import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class ResetPasswordActivity extends LiveChatBaseActivity implements ResetPasswordView {

    /**
     * Null until onCreate has found every required view.
     */
    public s3_2 binding;
    public static final int DEFAULT_VALUE;

    /**
     * Created in onCreate; the first fragment carries the intent's id and content as arguments.
     */
    public ResetPasswordStep1Fragment firstFragment;
    public ResetPasswordStep2Fragment secondFragment;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.activity_reset_password, null, false);
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-view check.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Each lookup first stores its ID here so the failure path can name the view that was
        // null.
        int viewId = IdRes.img_nav_icon;
        ImageView navIcon = (ImageView) ViewFinder.findChildView(view, viewId);
        if (navIcon != null) {
            viewId = IdRes.ll_next;
            LinearLayout nextLayout = (LinearLayout) ViewFinder.findChildView(view, viewId);
            if (nextLayout != null) {
                viewId = IdRes.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(view, viewId);
                if (toolbar != null) {
                    viewId = IdRes.v_lp_button;
                    View buttonsView = ViewFinder.findChildView(view, viewId);
                    if (buttonsView != null) {
                        FundsTooltip buttonsBinding = FundsTooltip.bind(buttonsView);
                        viewId = IdRes.vp_reset_pass;
                        ViewPagerNonSwipeable pager = (ViewPagerNonSwipeable) ViewFinder.findChildView(view, viewId);
                        if (pager != null) {
                            // The content view is set only after all five lookups succeeded; the
                            // constant 7 is passed through unchanged.
                            setContentView((binding = new s3_2(rootLayout, rootLayout, navIcon, nextLayout, toolbar,
                                    buttonsBinding, pager, 7)).d());

                            bindViews((FundsTooltip) binding.o);

                            // Empty strings are used when the intent has no extras; when extras
                            // exist but lack a key, getString returns null and that null is passed
                            // on.
                            String id = "";
                            String content = "";
                            if (getIntent().getExtras() != null){
                                Bundle extras = getIntent().getExtras();
                                id = extras.getString("id");
                                content = extras.getString("content");
                            }

                            TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
                            firstFragment = new ResetPasswordStep1Fragment();
                            // Arguments must be set before the fragment is added to a fragment
                            // manager, so they are attached before the adapter gets it.
                            Bundle args = new Bundle();
                            args.putString("id", id);
                            args.putString("content", content);
                            firstFragment.setArguments(args);
                            // Add order sets page indices: step 1 is page 0, step 2 page 1.
                            pagerAdapter.addFragmentWithoutTitle(firstFragment);
                            secondFragment = new ResetPasswordStep2Fragment();
                            pagerAdapter.addFragmentWithoutTitle(secondFragment);

                            ((ViewPagerNonSwipeable) binding.p).setPagingEnabled(false);
                            ((ViewPagerNonSwipeable) binding.p).setAdapter(pagerAdapter);
                            ((ViewPagerNonSwipeable) binding.p).addOnPageChangeListener(new PageChangeListener(this, 2));
                            ((ViewPagerNonSwipeable) binding.p).setCurrentItem(0);
                            ((ImageView) binding.l).setOnClickListener(new ResetPasswordNavClickListener(this, 0));
                            ((LinearLayout) binding.m).setOnClickListener(new ResetPasswordNavClickListener(this, 1));
                            // Returns so the success path skips the exception below.
                            return;
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; getResourceName throws Resources.NotFoundException if
        // viewId is unknown.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result unchanged, so any handling lives in the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_reset_password;
    }

}
