/*
 * Builds the settings screen and acts as the view for SettingsPresenter. onCreateView inflates the
 * layout and checks that every row view is present. bindSettingsItems then wraps each row in a
 * SettingsRow whose action or switch listener calls back into this fragment, the host activity or
 * the presenter. Which rows show depends on the CountryConfig country checks and on the "any_bool"
 * boolean array argument. onViewCreated and onResume go through the presenter, and its
 * SettingsView methods update the status and login rows. bindSettingsItems must run before
 * updateStatus or updateLoginMode, because it creates statusRow and fingerprintRow.
 */
package app.settings;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.authui.SettingsHost;
import app.config3.CountryConfig;
import app.conversation.ActionClickListener;
import app.dialog.listeners.AppDialogs;
import app.dispatch.TaskDispatcher;
import app.fingerprint.FingerprintDialogFragment;
import app.crypto.FingerprintCrypto;
import app.settings.mvp.ApiErrorHandler;
import app.settings.mvp.ApiResultHandler;
import app.settings.mvp.SettingsPresenter;
import app.settings.mvp.SettingsView;
import app.ui.color.FontResources;
import app.ui.list.BaseLayoutFragment;
import ui.pattern.PatternDialogFragment;
import app.ui3.ThemeUtils;
import app.resources2.ColorIds;
import app.resources2.FontRes;
import app.resources2.StringIds;
import views.ViewFinder;

import bindings.ProfileBinding;
import bindings.ToolbarBinding;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

public class SettingsFragment extends BaseLayoutFragment implements SettingsView {
    public static final int MODE_DEFAULT = 0;
    /**
     * Not assigned in this class; it must be set before onViewCreated and onResume, both of which
     * dereference it.
     */
    public SettingsPresenter presenter;
    /**
     * Set in onAttach only when the context implements SettingsHost; the host-facing methods cast
     * it to the main activity.
     */
    public SettingsHost host;
    public ToolbarBinding fragmentBinding;
    /**
     * Created only in the South Africa branch of bindSettingsItems; updateStatus writes through
     * it.
     */
    public SettingsRow statusRow;
    public View rootView;
    /**
     * These four labels are resolved once in onCreate from string resources.
     */
    public String logoutLabel;
    public String logoutMessage;
    public String yesLabel;
    public String noLabel;

    /**
     * Holds the last visible flag given to updateStatus; the status row's action
     * (SettingsRowAction index 0) opens identity verification only while this is false.
     */
    public boolean statusVisible;
    /**
     * Created in bindSettingsItems; updateLoginMode and the dialog dismiss listeners (indices 7
     * and 8) work on its switch.
     */
    public SettingsRow fingerprintRow;
    /**
     * Index 0 is deposit limits, 1 self-exclusion and 2 payment methods, each read only when isIom
     * is true; 3 is the dark mode row and 4 the change layout row, both read on every bind.
     */
    public boolean[] featureFlags;

    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_settings;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a SettingsHost leaves host null.
        if (context instanceof SettingsHost) {
            host = (SettingsHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logoutLabel = getString(StringRes.label_log_out);
        logoutMessage = getString(StringRes.r_u_sure_logout);
        yesLabel = getString(StringIds.label_yes);
        noLabel = getString(StringIds.label_no);

        // With no arguments, featureFlags stays null, yet bindSettingsItems always reads indices 3
        // and 4, so the "any_bool" array is expected.
        Bundle arguments = getArguments();
        if (arguments != null) {
            featureFlags = arguments.getBooleanArray("any_bool");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is ignored; the layout's root is cast
        // to a FrameLayout.
        View rootView = getLayoutInflater().inflate(LayoutRes.fragment_settings, null, false);
        FrameLayout root = (FrameLayout) rootView;
        // Every required child view must exist; otherwise the missing id is reported.
        int id = IdRes.ll_account;
        // Each step sets id before its lookup, so a break leaves id on the first view that is
        // absent. For example, if ll_logout is missing, the exception message ends with
        // ll_logout's resource name. Reaching the end of the block returns the root instead.
        missingId:
        {
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = IdRes.ll_logout;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = IdRes.tb_settings;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = IdRes.tv_account_title;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = IdRes.v_change_language;
            View changeLanguage = ViewFinder.findChildViewById(rootView, id);
            if (changeLanguage == null) break missingId;
            // The ProfileBinding results are discarded; only the null checks here matter, and the
            // rows are bound again later by SettingsRow.
            ProfileBinding.bind(changeLanguage);
            id = IdRes.v_change_layout;
            View changeLayout = ViewFinder.findChildViewById(rootView, id);
            if (changeLayout == null) break missingId;
            ProfileBinding.bind(changeLayout);
            id = IdRes.v_change_theme;
            View changeTheme = ViewFinder.findChildViewById(rootView, id);
            if (changeTheme == null) break missingId;
            ProfileBinding.bind(changeTheme);
            id = IdRes.v_deposit_limits;
            View depositLimits = ViewFinder.findChildViewById(rootView, id);
            if (depositLimits == null) break missingId;
            ProfileBinding.bind(depositLimits);
            id = IdRes.v_edit_account;
            View editAccount = ViewFinder.findChildViewById(rootView, id);
            if (editAccount == null) break missingId;
            ProfileBinding.bind(editAccount);
            id = IdRes.v_login_with_fingerprint_pattern;
            View loginWithFingerprint = ViewFinder.findChildViewById(rootView, id);
            if (loginWithFingerprint == null) break missingId;
            ProfileBinding.bind(loginWithFingerprint);
            id = IdRes.v_logout;
            View logout = ViewFinder.findChildViewById(rootView, id);
            if (logout == null) break missingId;
            ProfileBinding.bind(logout);
            id = IdRes.v_payments;
            View payments = ViewFinder.findChildViewById(rootView, id);
            if (payments == null) break missingId;
            ProfileBinding.bind(payments);
            id = IdRes.v_self_exclussion;
            View selfExclusion = ViewFinder.findChildViewById(rootView, id);
            if (selfExclusion == null) break missingId;
            ProfileBinding.bind(selfExclusion);
            id = IdRes.v_separator_exclussion;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = IdRes.v_separator_limit;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = IdRes.v_separator_payments;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = IdRes.v_separator_status;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, id) == null) break missingId;
            id = IdRes.v_status;
            View status = ViewFinder.findChildViewById(rootView, id);
            if (status == null) break missingId;
            ProfileBinding.bind(status);
            // Only the root and the toolbar are kept; bindSettingsItems finds the rows again
            // through rootView.
            fragmentBinding = new ToolbarBinding(root, toolbar);
            return root;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentBinding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 15));
        // bindSettingsItems looks up every row through rootView with findViewById.
        rootView = view;
        SettingsPresenter settingsPresenter = presenter;
        // When fingerprint hardware is unavailable, the fingerprint flags are forced to false and
        // only the stored pattern state is passed on.
        boolean isAvailable = FingerprintCrypto.isAvailable(getContext());
        if (isAvailable) {
            ((SettingsView) settingsPresenter.view).updateLoginMode(isAvailable, settingsPresenter.securityStore.hasFingerprint(), settingsPresenter.securityStore.hasPattern());
            return;
        }
        ((SettingsView) settingsPresenter.view).updateLoginMode(false, false, settingsPresenter.securityStore.hasPattern());
    }

    @Override
    public final void updateStatus(boolean showStatus, boolean visible) {
        SettingsRow row = statusRow;
        // Worked case: showStatus=false and visible=false hide the pre-verified text, arrow, title
        // and pre-verified icon, and show the verified icon. Any visible=false case dims the title
        // and pre-verified icon to 0.3 alpha.
        row.binding.preVerifiedText.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        ((ImageView) row.binding.arrowIcon).setVisibility(showStatus ? View.VISIBLE : View.GONE);
        row.binding.titleText.setVisibility((!showStatus && !visible) ? View.GONE : View.VISIBLE);
        ((ImageView) row.binding.preVerifiedIcon).setVisibility((!showStatus && !visible) ? View.GONE : View.VISIBLE);
        ((ImageView) row.binding.verifiedIcon).setVisibility(visible ? View.GONE : View.VISIBLE);
        row.binding.titleText.setAlpha(visible ? 1.0f : 0.3f);
        ((ImageView) row.binding.preVerifiedIcon).setAlpha(visible ? 1.0f : 0.3f);
        row.fragment.statusVisible = visible;

        statusVisible = visible;
    }

    @Override
    public final void updateLoginMode(boolean hasFingerprint, boolean fingerPrintEnabled, boolean hasPattern) {
        fingerprintRow.setVisible(true);
        // The row is shown in every case. With fingerprint on and no pattern, usePattern=true
        // makes the switch open the fingerprint dialog and the label stays as bound. Otherwise the
        // label becomes the pattern text and the switch reflects hasPattern. For example, (true,
        // false, true) gives pattern mode with the switch on.
        if (hasFingerprint && !hasPattern) {
            fingerprintRow.usePattern = true;
            fingerprintRow.setToggleChecked(fingerPrintEnabled);
            return;
        }
        fingerprintRow.usePattern = false;
        SettingsRow fRow = fingerprintRow;
        String patternLabel = getString(StringRes.login_with_pattern);
        fRow.binding.verifiedText.setText(patternLabel);
        fingerprintRow.setToggleChecked(hasPattern);
    }

    @Override
    public final void showPatternDialog() {
        // When the dialog is dismissed it reports through SettingsRowAction index 8, whose
        // setSwitchChecked sets fingerprintRow's switch.
        PatternDialogFragment patternDialogFragment = PatternDialogFragment.newInstance(3, "");
        if (patternDialogFragment.isAdded()) {
            return;
        }
        patternDialogFragment.setCancelable(true);
        patternDialogFragment.dismissListener = new SettingsRowAction(this, 8);
        patternDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public final void showFingerprintDialog() {
        FingerprintDialogFragment fingerprintDialogFragment = FingerprintDialogFragment.newInstance(3, "");
        if (fingerprintDialogFragment.isAdded()) {
            return;
        }
        fingerprintDialogFragment.setCancelable(true);
        // Index 7 reports the fingerprint dialog's result the same way as index 8 does for the
        // pattern dialog.
        fingerprintDialogFragment.dismissListener = new SettingsRowAction(this, 7);
        fingerprintDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The status request runs only for South Africa with a logged-in user. Its subscription
        // goes into the presenter's disposables, and the results go to the presenter's
        // ApiResultHandler (0 for success, 1 for failure) and ApiErrorHandler.
        if (CountryConfig.isSouthAfrica()) {
            if (((AppPreferences) presenter.preferences).isLoggedIn()) {
                presenter.disposables.add(presenter.apiClient.request(ApiVersionDetector.getApiV4V2(), ((AppPreferences) presenter.preferences).getSessionToken(), ((AppPreferences) presenter.preferences).getUserId())
                        .onSuccess(new ApiResultHandler(presenter, 0)).onFailure(new ApiResultHandler(presenter, 1)).onComplete(new ApiErrorHandler(presenter, 0)));
            }
        }
    }

    /**
     * Restarts the host activity; the dark mode switch calls this through the presenter after
     * saving the theme.
     */
    @Override
    public final void reloadMenu() {
        ((CasinoMainActivity) host).restartActivity();
    }

    /**
     * showLanguageSupport controls the language row and isDark sets the dark mode switch. The rows
     * are built top to bottom in one pass, reusing settingsRow2 for each non-status row.
     */
    @Override
    public final void bindSettingsItems(boolean showLanguageSupport, boolean isDark) {
        AppDialogs dialogs = new AppDialogs(getContext());
        LinearLayout statusRoot = rootView.findViewById(IdRes.v_status);
        // The status row is only visible and bound for South Africa; elsewhere it is hidden and
        // statusRow stays unset.
        if (CountryConfig.isSouthAfrica()) {
            View separator = rootView.findViewById(IdRes.v_separator_status);
            statusRoot.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);

            statusRow = new SettingsRow(this, statusRoot);
            statusRow.bind(StringRes.label_status, true, false);
            statusRow.action = new SettingsRowAction(this, 0);
        } else {
            statusRoot.setVisibility(View.GONE);
        }
        SettingsRow settingsRow2 = new SettingsRow(this, (LinearLayout) rootView.findViewById(IdRes.v_edit_account));
        settingsRow2.bind(StringIds.label_edit_account, true, false);
        settingsRow2.action = new SettingsRowAction(this, 1);
        LinearLayout deposit = rootView.findViewById(IdRes.v_deposit_limits);
        // The && evaluates featureFlags[0] only when isIom is true, and the same holds for indices
        // 1 and 2 below.
        if (CountryConfig.isIom() && featureFlags[0]) {
            settingsRow2 = new SettingsRow(this, deposit);
            settingsRow2.bind(StringRes.deposit_limit, true, false);
            settingsRow2.action = new SettingsRowAction(this, 2);
        } else {
            deposit.setVisibility(View.GONE);
        }
        LinearLayout selfExclusion = rootView.findViewById(IdRes.v_self_exclussion);
        ViewGroup exclusionSeparator = rootView.findViewById(IdRes.v_separator_exclussion);
        LinearLayout paymentsRoot = rootView.findViewById(IdRes.v_payments);
        ViewGroup otherPaySep = rootView.findViewById(IdRes.v_separator_payments);
        if (CountryConfig.isIom() && featureFlags[1]) {
            exclusionSeparator.setVisibility(View.VISIBLE);
            settingsRow2 = new SettingsRow(this, selfExclusion);
            settingsRow2.bind(StringIds.self_exclusion, true, false);
            settingsRow2.action = new SettingsRowAction(this, 3);
        } else {
            exclusionSeparator.setVisibility(View.GONE);
            selfExclusion.setVisibility(View.GONE);
        }

        if (CountryConfig.isIom() && featureFlags[2]) {
            settingsRow2 = new SettingsRow(this, paymentsRoot);
            settingsRow2.bind(StringIds.payment_methods, true, false);
            settingsRow2.action = new SettingsRowAction(this, 4);
        } else {
            paymentsRoot.setVisibility(View.GONE);
            otherPaySep.setVisibility(View.GONE);
        }

        // The logout row has no icon and no switch, so bind gives it a click listener. It is
        // styled with a theme-resolved color and a bold font, and its tap goes to a TaskDispatcher
        // that holds the AppDialogs built above.
        settingsRow2 = new SettingsRow(this, (LinearLayout) rootView.findViewById(IdRes.v_logout));
        settingsRow2.bind(StringRes.label_log_out, false, false);
        int resolveThemeData = ThemeUtils.resolveThemeData(getContext(), ColorIds.settings_logout);
        settingsRow2.binding.verifiedText.setTextColor(resolveThemeData);
        settingsRow2.binding.verifiedText.setTypeface(FontResources.getFont(getContext(), FontRes.roboto_bold));
        settingsRow2.action = new TaskDispatcher(this, dialogs, 18);
        LinearLayout languageRoot = (LinearLayout) rootView.findViewById(IdRes.v_change_language);
        // The language row is wrapped even when hidden, but it gets a label and action only when
        // showLanguageSupport is true.
        settingsRow2 = new SettingsRow(this, languageRoot);
        if (showLanguageSupport) {
            settingsRow2.bind(StringIds.label_change_language, true, false);
            settingsRow2.action = new SettingsRowAction(this, 5);
            settingsRow2.setVisible(true);
        } else {
            settingsRow2.setVisible(false);
        }

        // The switch listener is detached while isDark is applied. Otherwise the change would run
        // mode 0, which saves the theme and reloads the menu, restarting the host activity.
        settingsRow2 = new SettingsRow(this, (LinearLayout) rootView.findViewById(IdRes.v_change_theme));
        ((SwitchCompat) settingsRow2.binding.darkModeSwitch).setOnCheckedChangeListener(null);
        ((SwitchCompat) settingsRow2.binding.darkModeSwitch).setChecked(isDark);
        ((SwitchCompat) settingsRow2.binding.darkModeSwitch).setOnCheckedChangeListener(new SettingsToggleListener(settingsRow2, 0));

        settingsRow2.bind(StringRes.dark_mode, true, true);
        settingsRow2.setVisible(featureFlags[3]);
        // The fingerprint row's switch gets its listener only later, from setToggleChecked in
        // updateLoginMode.
        fingerprintRow = new SettingsRow(this, (LinearLayout) rootView.findViewById(IdRes.v_login_with_fingerprint_pattern));
        fingerprintRow.bind(StringRes.login_with_finger_print, true, true);
        settingsRow2 = new SettingsRow(this, (LinearLayout) rootView.findViewById(IdRes.v_change_layout));
        settingsRow2.bind(StringRes.label_change_layout, true, false);
        // Index 6 takes the default branch of SettingsRowAction.runTask.
        settingsRow2.action = new SettingsRowAction(this, 6);
        settingsRow2.setVisible(featureFlags[4]);
    }

    /**
     * Resets the prompt preferences and then restarts the host activity, in that order.
     */
    @Override
    public final void onLoggedOut() {
        ((CasinoMainActivity) host).resetPromptPreferences(false);
        ((CasinoMainActivity) host).restartActivity();
    }
}
