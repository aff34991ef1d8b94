/*
 * Hosts the registration steps in a pager that does not page by swiping. onCreate builds the view
 * binding, gives the live chat views to the base class and adds the name and code pages, plus the
 * ID page for South Africa. It then adjusts the header views for each country, styles the pager
 * and wires the clicks. prefillFields moves to the code page, either locked to an existing
 * registration's user name (and ID number for South Africa) or left editable;
 * handleNavigationClick asks for the editable form. onResult2 shows a result dialog, and
 * openPrivacyPolicy sends a broadcast carrying the privacy policy link and title.
 */
package com.evtario.sportpesa.authmodule.ui.registration;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.ui.list.ResultCallback2;
import app.ui.list.TabPagerAdapter;

import bindings.MainBinding;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import app.resources2.ColorIds;
import app.resources2.ColorRes;
import app.resources.DrawableIds;
import app.resources2.StringIds;

import app.config3.CountryConfig;

import ams.core.DialogClickListener;

import app.events3.BroadcastActions;

import f0.h_2;

import app.registration.RegaCodeConfirmFragment;
import app.registration.RegistrationClickListener;
import app.registration.RegistrationFragment;
import app.registration.RegistrationTabStyler;
import app.registration.SecondaryStepFragment;
import app.registration.VerifyIdFragment;

import app.ui3.ThemeUtils;

import views.ViewFinder;

import funds.ui2.FundsTooltip;

@SuppressLint("NonConstantResourceId")
public class RegistrationActivity extends LiveChatBaseActivity implements
        SecondaryStepFragment, ResultCallback2 {

    /**
     * Index of the first page shown, where 0 is the name page.
     */
    public static final int DEFAULT_STEP = 0;

    /**
     * Built in onCreate; prefillFields later reads pageHolder from it.
     */
    public MainBinding binding;
    /**
     * Page 0 of the pager.
     */
    public RegistrationFragment nameFragment;
    /**
     * Page 1; prefillFields writes into its binding and presenter, so its view must already exist
     * when that runs.
     */
    public RegaCodeConfirmFragment detailsFragment;
    /**
     * Page 2, created only for South Africa and null for every other country.
     */
    public VerifyIdFragment idFragment;

    @Override
    public final void onResult2(boolean isConfirmed, String tag, String screenName) {
        // The dialog's click listener gets the same isConfirmed and tag that the dialog is built
        // from.
        ViewFinder.showResultDialog(
                this, isConfirmed,
                tag,
                new DialogClickListener(
                        this,
                        isConfirmed,
                        tag,
                        4
                )
        );
    }

    /**
     * Names the same layout that onCreate inflates itself.
     */
    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_registration;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView below attaches the resulting root.
        View view = getLayoutInflater().inflate(LayoutRes.activity_registration, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = IdRes.cc_registration;
        ConstraintLayout ccRegistration = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
        if (ccRegistration != null) {
            // The layout root must be a ConstraintLayout, and it fills two slots of the binding.
            ConstraintLayout root = (ConstraintLayout) view;
            id = IdRes.img_nav_icon;
            ImageView imgNavIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imgNavIcon != null) {
                id = IdRes.img_oval_1;
                ImageView imgOval1 = (ImageView) ViewFinder.findChildViewById(view, id);
                if (imgOval1 != null) {
                    id = IdRes.img_oval_2;
                    ImageView imgOval2 = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (imgOval2 != null) {
                        id = IdRes.img_oval_3;
                        ImageView imgOval3 = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (imgOval3 != null) {
                            id = IdRes.ll_next;
                            LinearLayout llNext = (LinearLayout) ViewFinder.findChildViewById(view, id);
                            if (llNext != null) {
                                id = IdRes.scrollview;
                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
                                if (scrollView != null) {
                                    id = IdRes.toolbar;
                                    Toolbar toolbarView = (Toolbar) ViewFinder.findChildViewById(view, id);
                                    if (toolbarView != null) {
                                        id = IdRes.tv_reg_acc;
                                        TextView tvRegAcc = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (tvRegAcc != null) {
                                            id = IdRes.tv_verify_account;
                                            TextView tvVerifyAccount = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (tvVerifyAccount != null) {
                                                id = IdRes.tv_verify_identity;
                                                TextView tvVerifyIdentity = (TextView) ViewFinder.findChildViewById(view, id);
                                                if (tvVerifyIdentity != null) {
                                                    id = IdRes.v_line;
                                                    View vLine = ViewFinder.findChildViewById(view, id);
                                                    if (vLine != null) {
                                                        id = IdRes.v_line2;
                                                        View vLine2 = ViewFinder.findChildViewById(view, id);
                                                        if (vLine2 != null) {
                                                            id = IdRes.v_lp_button;
                                                            View lpButton = ViewFinder.findChildViewById(view, id);
                                                            if (lpButton != null) {
                                                                // The live chat area under v_lp_button gets its own
                                                                // binding from that view before the pager lookup.
                                                                FundsTooltip lpButtonBinding = FundsTooltip.bind(lpButton);
                                                                id = IdRes.vp_rega;
                                                                ViewPagerNonSwipeable viewPager =
                                                                        (ViewPagerNonSwipeable) ViewFinder.findChildViewById(view, id);
                                                                if (viewPager != null) {
                                                                    // Reached only when every lookup above has found its
                                                                    // view.
                                                                    binding = new MainBinding(root, ccRegistration, root,
                                                                            imgNavIcon, imgOval1, imgOval2, imgOval3, llNext,
                                                                            scrollView, toolbarView, tvRegAcc, tvVerifyAccount,
                                                                            tvVerifyIdentity, vLine, vLine2, lpButtonBinding,
                                                                            viewPager);
                                                                    setContentView(binding.getConstraintRoot());

                                                                    // Gives LiveChatBaseActivity its message and button
                                                                    // views; this must happen before any badge is shown.
                                                                    bindViews((FundsTooltip) binding.counterText);

                                                                    // Page order matters: the name page is index 0 and
                                                                    // the code page index 1, which prefillFields
                                                                    // selects, while South Africa adds the ID page at
                                                                    // index 2.
                                                                    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
                                                                    adapter.addFragmentWithoutTitle(nameFragment = new RegistrationFragment());
                                                                    adapter.addFragmentWithoutTitle(detailsFragment = new RegaCodeConfirmFragment());
                                                                    if (CountryConfig.isSouthAfrica()) {
                                                                        adapter.addFragmentWithoutTitle(idFragment = new VerifyIdFragment());

                                                                        // South Africa also passes img_oval_2 and
                                                                        // tv_verify_account through a ConstraintSet on the
                                                                        // same layout that emailField holds.
                                                                        ConstraintSet constraintSet = new ConstraintSet();
                                                                        constraintSet.e((ConstraintLayout) binding.emailField);
                                                                        constraintSet.f(IdRes.img_oval_2, 1, 1);
                                                                        constraintSet.f(IdRes.img_oval_2, 2, 2);
                                                                        constraintSet.f(IdRes.tv_verify_account, 1, 1);
                                                                        constraintSet.f(IdRes.tv_verify_account, 2, 2);
                                                                        constraintSet.b((ConstraintLayout) binding.emailField);
                                                                    } else if (CountryConfig.isTanzania()) {
                                                                        // Tanzania hides the subtitle, hint, title and two
                                                                        // image rows instead of showing the step header.
                                                                        binding.subtitleText.setVisibility(View.GONE);
                                                                        binding.hintText.setVisibility(View.GONE);
                                                                        ((ImageView) binding.fieldsFrame).setVisibility(View.GONE);
                                                                        ((ImageView) binding.linkRow).setVisibility(View.GONE);
                                                                        binding.titleText.setVisibility(View.GONE);
                                                                        binding.subtitleText.setVisibility(View.GONE);
                                                                    } else {
                                                                        // Other countries keep these views but widen the
                                                                        // right margins, 39 dp on the subtitle and 58 dp on
                                                                        // the link row, converted to pixels for this device.
                                                                        ConstraintLayout.LayoutParams tvParams
                                                                                = (ConstraintLayout.LayoutParams) binding.subtitleText.getLayoutParams();
                                                                        ConstraintLayout.LayoutParams ivParams
                                                                                = (ConstraintLayout.LayoutParams) ((ImageView) binding.linkRow).getLayoutParams();

                                                                        tvParams.rightMargin = ViewFinder.dpToPx(this, 39f);
                                                                        ivParams.rightMargin = ViewFinder.dpToPx(this, 58f);

                                                                        // Setting the params back makes the view lay out
                                                                        // again with the new margins.
                                                                        binding.subtitleText.setLayoutParams(tvParams);
                                                                        ((ImageView) binding.linkRow).setLayoutParams(ivParams);
                                                                    }
                                                                    ((ViewPagerNonSwipeable) binding.pageHolder).setPagingEnabled(false);
                                                                    ((ViewPagerNonSwipeable) binding.pageHolder).setAdapter(adapter);

                                                                    ((ImageView) binding.secondRow).setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
                                                                    // sectionA, extraView and hintText are shown only
                                                                    // for South Africa, matching the extra page added
                                                                    // above.
                                                                    binding.extraView.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
                                                                    binding.hintText.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
                                                                    // toolbar here is an inherited field, not
                                                                    // toolbarView. When it is null, the pager styling,
                                                                    // the start page and both click listeners below are
                                                                    // skipped, although the pager already has its
                                                                    // adapter and paging is already off.
                                                                    if (toolbar == null) return;

                                                                    // Three colours come from theme attributes and one
                                                                    // from a colour resource, and they go with the oval
                                                                    // drawable into the RegistrationTabStyler given to
                                                                    // the pager.
                                                                    int activeLineColor = ThemeUtils.resolveThemeData(this, ColorIds.rega_oval_line);
                                                                    int blueOval = ThemeUtils.resolveThemeData(this, ColorIds.rega_oval_active);
                                                                    int defaultOval = h_2.b(this, ColorRes.rega_oval_default);
                                                                    int textColor = ThemeUtils.resolveThemeData(this, ColorIds.cb_text);

                                                                    // Finix gets its own oval drawable, and every other
                                                                    // configuration uses the default one.
                                                                    int ovalDrawable = CountryConfig.isFinix() ?
                                                                            DrawableIds.ic_oval_register_finix
                                                                            : DrawableIds.ic_oval_register;

                                                                    ((ViewPagerNonSwipeable) binding.pageHolder).b(
                                                                            new RegistrationTabStyler(
                                                                                    this,
                                                                                    textColor,
                                                                                    defaultOval,
                                                                                    blueOval,
                                                                                    activeLineColor,
                                                                                    ovalDrawable
                                                                            )
                                                                    );

                                                                    ((ViewPagerNonSwipeable) binding.pageHolder).setCurrentItem(DEFAULT_STEP);
                                                                    // The two click targets get listeners with indices 0
                                                                    // and 1.
                                                                    binding.contentLayout.setOnClickListener(new RegistrationClickListener(this, 0));
                                                                    ((ImageView) binding.passwordField).setOnClickListener(new RegistrationClickListener(this, 1));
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
                }
            }
        }
        // id holds the first id whose view was missing; a layout without ll_next, for example, is
        // reported as ll_next.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * "I have a registration code": the code page without a registration's data (as the first
     * commit's app.registration.ClickHandler kind 2 does).
     */
    @Override
    public final void handleNavigationClick() {
        // Passing null takes the editable branch of prefillFields: the counter is hidden, the user
        // field (and the ID field for South Africa) is unlocked, then page 1 is shown.
        prefillFields(null);
    }

    public final void openPrivacyPolicy() {
        // The intent names no component, so it reaches any receiver registered for
        // OPEN_TERMS_CONDITION; the link and title travel as extras.
        Intent intent = new Intent();
        intent.putExtra(
                "link",
                "/privacy_policy?view=app&_locale="
        );
        intent.putExtra("title", getString(StringIds.label_pp));
        sendBroadcast(intent.setAction(BroadcastActions.OPEN_TERMS_CONDITION));
    }

    public final void prefillFields(RegistrationParams params) {
        // Uses the page-1 fragment created in onCreate, so this must not run before onCreate has
        // built the pager.
        RegaCodeConfirmFragment detailsFragment = this.detailsFragment;
        if (params != null) {
            // The same params go to the fragment here and to its presenter below, so both work on
            // one registration.
            detailsFragment.registrationParams = params;
            ((TextView) detailsFragment.binding.counterText).setVisibility(View.VISIBLE);
            ((SettingsEditText) detailsFragment.binding.passwordField).setInputEnabled(false);
            ((SettingsEditText) detailsFragment.binding.passwordField).setText(
                    params.getUsr()
            );

            // South Africa also locks the phone field and fills it with the account's ID number;
            // other countries leave it untouched.
            if (CountryConfig.isSouthAfrica()) {
                ((SettingsEditText) detailsFragment.binding.phoneField).setInputEnabled(false);
                ((SettingsEditText) detailsFragment.binding.phoneField).setText(
                        params.getIdNumber()
                );
            }
            detailsFragment.presenter.params = params;
        } else {
            ((TextView) detailsFragment.binding.counterText).setVisibility(View.GONE);
            ((SettingsEditText) detailsFragment.binding.passwordField).setInputEnabled(true);

            // Only South Africa's second field is unlocked, and any text it already holds is kept.
            if (CountryConfig.isSouthAfrica()) {
                ((SettingsEditText) detailsFragment.binding.phoneField).setInputEnabled(true);
            }
        }
        // Both branches restart the resend timer and then switch to page 1, the code page that
        // onCreate adds second.
        detailsFragment.startResendTimer();
        ((ViewPagerNonSwipeable) binding.pageHolder).setCurrentItem(1);
    }
}
