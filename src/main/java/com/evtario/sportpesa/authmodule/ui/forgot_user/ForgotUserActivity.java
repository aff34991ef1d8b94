/*
 * Runs the username-recovery screen. onCreate inflates the layout, checks each required child
 * view, builds the binding from them and caches colors, the title and the phone-code list. The
 * phone codes fill the prefix spinner, and each clickable view gets its own
 * ForgotUserClickListener. The ResetPasswordView callbacks then change the screen: errors go to
 * the shared error panel or to the date-of-birth field, and success opens
 * SuccessfullySetUsernameActivity. Every method here reads binding or the cached colors, so
 * onCreate must finish before any callback or showDatePicker runs.
 */
package com.evtario.sportpesa.authmodule.ui.forgot_user;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import funds.ui2.FundsTooltip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import account.edit.ActivityResultCallback;

import app.auth.mvp.ResetPasswordPresenter;
import app.auth.mvp.ResetPasswordView;
import app.resources2.ColorRes;
import app.ui4.DropdownColorAdapter;
import app.ui4.ForgotUserClickListener;

import bindings.ActivityForgotUserBinding;

import com.evtario.sportpesa.authmodule.ui.registration.LiveChatBaseActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import compat.ColorUtils;

import java.util.ArrayList;
import java.util.Calendar;

import phone.PhoneCodes;

import tracking.Tracker;

import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class ForgotUserActivity extends LiveChatBaseActivity implements ResetPasswordView {
    /**
     * Passed as the last argument of the DropdownColorAdapter built in onCreate.
     */
    public static final int DEFAULT_VALUE = 0;
    public ActivityForgotUserBinding binding;
    public ResetPasswordPresenter presenter;
    /**
     * Resolved once in onCreate and only read by showDatePicker, so the picker cannot be styled
     * before onCreate has run.
     */
    public int calendarHeaderColor;
    public int cancelButtonColor;
    /**
     * Set from Tracker.getInstance() in onCreate and used only as the first argument of
     * PhoneCodes.forLanguage.
     */
    public Tracker phoneCodeProvider;
    /**
     * Filled from a string resource in onCreate and forwarded by onSuccess as the "title" extra,
     * which the next screen shows in place of its own default title.
     */
    public String title;

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_forgot_user;
    }

    /**
     * Resolves textRes to a string and sets it as the field error on the date-of-birth input; the
     * error panel is left as it is.
     */
    @Override
    public final void showDoBError(int textRes) {
        ((SettingsEditText) this.binding.dobInput).setError(getString(textRes));
    }

    /**
     * Shows the error panel. Both arguments are string resource ids, and 0 means "absent". A zero
     * id hides that TextView and leaves its old text unchanged. For example, showError(R, 0) shows
     * title R and hides the description.
     */
    @Override
    public final void showError(int title, int text) {
        ((LinearLayout) this.binding.errorLayout).setVisibility(View.VISIBLE);
        // The zero check comes before setText because setText(int) with id 0 would fail the
        // resource lookup.
        if (title != 0) {
            ((TextView) this.binding.errorText).setText(title);
        }
        ((TextView) this.binding.errorText).setVisibility(title != 0 ? View.VISIBLE : View.GONE);
        ((TextView) this.binding.errorDescText).setVisibility(text != 0 ? View.VISIBLE : View.GONE);
        if (text != 0) {
            ((TextView) this.binding.errorDescText).setText(text);
        }
    }

    /**
     * Works like showError, except the description is a format string. The third argument is boxed
     * and passed as its format argument rather than looked up as a resource. For example, a
     * description of "%d tries left" with 3 shows "3 tries left".
     */
    @Override
    public final void showManyAttendsError(int title, int text, int textRes) {
        ((LinearLayout) this.binding.errorLayout).setVisibility(View.VISIBLE);
        if (title != 0) {
            ((TextView) this.binding.errorText).setText(title);
        }
        ((TextView) this.binding.errorText).setVisibility(title != 0 ? View.VISIBLE : View.GONE);
        ((TextView) this.binding.errorDescText).setVisibility(text != 0 ? View.VISIBLE : View.GONE);
        // Formatting happens only for a non-zero id; otherwise the description is just hidden.
        if (text != 0) {
            ((TextView) this.binding.errorDescText).setText(getString(text, Integer.valueOf(textRes)));
        }
    }

    /**
     * Opens the success screen with the title cached in onCreate. This activity is not finished,
     * so it stays on the back stack under the new one.
     */
    @Override
    public final void onSuccess() {
        String str = this.title;
        // The receiver reads this extra under the same "title" key, so the key must match on both
        // sides.
        Intent successfulIntent = new Intent(this, SuccessfullySetUsernameActivity.class);
        successfulIntent.putExtra("title", str);
        startActivity(successfulIntent);
    }

    /**
     * Builds the view tree by hand instead of inflating a binding class. Each lookup is nested
     * inside the previous non-null check, so setup only goes ahead once every view exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every child has
        // been found.
        View view = getLayoutInflater().inflate(LayoutRes.activity_forgot_user, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int id = IdRes.et_dob;
        SettingsEditText dobInput = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (dobInput != null) {
            id = IdRes.et_phonenumber;
            SettingsEditText phoneInput = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (phoneInput != null) {
                // The layout root must be a ConstraintLayout, or this cast throws. The root is
                // passed to the binding twice, as its root and as a content view.
                ConstraintLayout root = (ConstraintLayout) view;
                id = IdRes.img_arrow_country_cod;
                ImageView arrowCountryCode = (ImageView) ViewFinder.findChildViewById(view, id);
                if (arrowCountryCode != null) {
                    id = IdRes.img_arrow_dob;
                    ImageView arrowDob = (ImageView) ViewFinder.findChildViewById(view, id);
                    if (arrowDob != null) {
                        id = IdRes.img_nav_icon;
                        ImageView navIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (navIcon != null) {
                            id = IdRes.ll_err;
                            LinearLayout errorLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                            if (errorLayout != null) {
                                id = IdRes.ll_next;
                                LinearLayout nextLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                if (nextLayout != null) {
                                    id = IdRes.ll_phone;
                                    LinearLayout phoneLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                    if (phoneLayout != null) {
                                        id = IdRes.sp_prefix_number;
                                        Spinner prefixSpinner = (Spinner) ViewFinder.findChildViewById(view, id);
                                        if (prefixSpinner != null) {
                                            id = IdRes.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                id = IdRes.tv_err;
                                                TextView errorText = (TextView) ViewFinder.findChildViewById(view, id);
                                                if (errorText != null) {
                                                    id = IdRes.tv_err_desc;
                                                    TextView errorDescText = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (errorDescText != null) {
                                                        id = IdRes.tv_text;
                                                        TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                                                        if (textView != null) {
                                                            id = IdRes.tv_title;
                                                            TextView titleText = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (titleText != null) {
                                                                id = IdRes.v_lp_button;
                                                                View liveChatButtonView = ViewFinder.findChildViewById(view, id);
                                                                if (liveChatButtonView != null) {
                                                                    // The found view is wrapped by FundsTooltip.bind;
                                                                    // the result goes into the binding and to the
                                                                    // inherited bindViews.
                                                                    FundsTooltip liveChatButton = FundsTooltip.bind(liveChatButtonView);
                                                                    id = IdRes.v_separator;
                                                                    View separator = ViewFinder.findChildViewById(view, id);
                                                                    if (separator != null) {
                                                                        this.binding = new ActivityForgotUserBinding(root, dobInput, phoneInput, root,
                                                                                arrowCountryCode, arrowDob, navIcon, errorLayout, nextLayout,
                                                                                phoneLayout, prefixSpinner, toolbar, errorText, errorDescText,
                                                                                textView, titleText, liveChatButton, separator, 1);
                                                                        // The content view is set only after the binding
                                                                        // exists, so the ResetPasswordView callbacks never
                                                                        // see a null binding once onCreate returns.
                                                                        setContentView(root);
                                                                        bindViews(liveChatButton);
                                                                        // Both colors are read once here so that each
                                                                        // showDatePicker call reuses them.
                                                                        this.calendarHeaderColor = ColorUtils.getColor(this, ColorRes.calendar_header_light);
                                                                        this.cancelButtonColor = ColorUtils.getColor(this, ColorRes.cancel_calendar_light);
                                                                        this.title = getString(StringRes.forgot_user_title);
                                                                        this.phoneCodeProvider = Tracker.getInstance();
                                                                        // The codes are chosen by the device locale's
                                                                        // language. The result is cast to ArrayList, so
                                                                        // forLanguage must return that type.
                                                                        ArrayList<String> codeList = (ArrayList<String>) PhoneCodes.forLanguage(this.phoneCodeProvider,
                                                                                getResources().getConfiguration().locale.getLanguage());
                                                                        // The array is sized to the list, so toArray fills
                                                                        // this same array instead of allocating a new one.
                                                                        String[] codes = new String[codeList.size()];
                                                                        DropdownColorAdapter mAdapter = new DropdownColorAdapter(this, this, android.R.layout.simple_spinner_dropdown_item, codeList.toArray(codes), DEFAULT_VALUE);
                                                                        ((Spinner) this.binding.prefixSpinner).setAdapter(mAdapter);
                                                                        ((LinearLayout) this.binding.nextLayout).setOnClickListener(new ForgotUserClickListener(this, 0));
                                                                        ((ImageView) this.binding.arrowCountryCode).setOnClickListener(new ForgotUserClickListener(this, 1));
                                                                        ((ImageView) this.binding.navIcon).setOnClickListener(new ForgotUserClickListener(this, 2));
                                                                        ((SettingsEditText) this.binding.dobInput).setOnClickListener(new ForgotUserClickListener(this, 3));
                                                                        ((ImageView) this.binding.arrowDob).setOnClickListener(new ForgotUserClickListener(this, 4));
                                                                        // From here on, each ForgotUserClickListener gets
                                                                        // this activity and an index that selects its
                                                                        // action: 0 next, 1 country-code arrow, 2 navigation
                                                                        // icon, 3 date input, 4 date arrow.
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
        }
        // Reached only when a lookup returned null. id still holds that view's id, and
        // getResourceName turns it into the "package:type/entry" form for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides any visible error panel, then opens a date dialog that starts on today's date and uses
     * the colors cached in onCreate.
     */
    public final void showDatePicker() {
        ((LinearLayout) this.binding.errorLayout).setVisibility(View.GONE);
        // The picked date is delivered through this callback, built with this activity and mode 1.
        ActivityResultCallback callback = new ActivityResultCallback(this, 1);
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog();
        dpd.initialize(callback, now);
        dpd.k();
        dpd.i(this.cancelButtonColor);
        dpd.h(this.calendarHeaderColor);
        dpd.n(this.calendarHeaderColor);
        // The dialog is shown through the framework fragment manager under the tag "DatePicker".
        dpd.show(getFragmentManager(), "DatePicker");
    }
}
