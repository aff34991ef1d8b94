/*
 * Dialog that runs the fingerprint and password steps of login, chosen by the "type" argument read
 * in onCreate. Type 1 turns fingerprint login on: the yes button, or a password login reported
 * through openCasino, starts sensor listening, and onFingerprintEnabled records success for
 * onDismiss. Type 2 starts listening as soon as the view exists and falls back to a LoginFragment
 * when the user asks for the password or after too many attempts. Type 3 shows the password field
 * and confirms it through the login presenter. Both presenters are injected by
 * PresenterFieldBinder and must be present before onCreate runs.
 */
package app.fingerprint;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.authui.SettingsHost;
import app.authui.TermsDialogFragment;
import app.authui.TermsPrivacyDialog;
import app.biometric.FingerprintPresenter;
import app.biometric.FingerprintView;
import app.crypto.FingerprintCrypto;
import bindings.FingerprintDialogBinding;
import app.dialog.listeners.AppDialogs;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import logging.Logger;
import app.login.LoginFragment;
import app.resources2.ColorIds;
import app.resources2.ColorRes;
import app.resources2.StringIds;
import app.ui.list.BaseDialogFragment;
import app.ui3.ThemeUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n_2;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * Implements both view interfaces so the fingerprint and login presenters report back to this one
 * fragment; the callbacks read dialogType to decide what to show next.
 */
@SuppressLint("NonConstantResourceId")
public class FingerprintDialogFragment extends BaseDialogFragment implements FingerprintView, LoginView {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the "type" argument in onCreate; stays 0 when there are no arguments.
     */
    public int dialogType;

    /**
     * Null until onCreateView builds it; every method that touches a view goes through it, so none
     * may run before the view exists.
     */
    public FingerprintDialogBinding binding;

    /**
     * Filled by PresenterFieldBinder: index 1 sets this field and index 0 sets passwordPresenter.
     */
    public FingerprintPresenter fingerprintPresenter;
    public LoginPresenter passwordPresenter;
    /**
     * The "object" argument, handed on to LoginFragment.newInstance and to the host's
     * relaunchWithAction; null when that argument is absent.
     */
    public String objectValue;
    /**
     * Set only when the attaching context implements SettingsHost; showErrorAndDismiss and
     * openCasino cast it to CasinoMainActivity, so those paths need that activity as host.
     */
    public SettingsHost host;
    /**
     * Reset to false in onCreate and set true only by onFingerprintEnabled; onDismiss passes it to
     * dismissListener.
     */
    public boolean succeeded;
    public ConfirmDialogListener dismissListener;
    public AppDialogs progressDialog;

    /**
     * Stores "type" and "object"; onCreate also reads a "content" key for type 1, which this
     * method does not set, so that read yields null.
     */
    public static FingerprintDialogFragment newInstance(int type, String object) {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("object", object);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Type 2 starts listening at once and relabels the later button so it leads to password entry;
     * type 3 switches the dialog to password confirmation. Type 1 starts nothing here and waits
     * for btn_yes or openCasino.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new AppDialogs(getContext());
        if (dialogType == 2) {
            ((Button) binding.btnLater).setText(getString(StringRes.enter_pwd));
            startFingerprintListening(2);
        } else if (dialogType == 3) {
            ((ConstraintLayout) binding.clPwdContainer).setVisibility(View.VISIBLE);
            ((Button) binding.btnLater).setText(getString(StringIds.label_cancel));
            ((Button) binding.btnYes).setText(getString(StringIds.action_confirm));
            ((TextView) binding.tvTitle).setText(getString(StringRes.confirm_your_pwd));
            ((TextView) binding.tvDesc).setText(getString(StringRes.introduce_pwd));
        }
    }

    @Override
    public final int getDialogLayoutId() {
        return LayoutRes.fragment_fingerprint_dialog;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingsHost) {
            host = (SettingsHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        succeeded = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogType = bundle.getInt("type");
            // fingerprintPresenter is dereferenced here, so the binder must have injected it
            // before onCreate.
            if (dialogType == 1) {
                String token = bundle.getString("content");
                fingerprintPresenter.token = token;
            }
            if (bundle.containsKey("object")) {
                objectValue = bundle.getString("object");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_fingerprint_dialog,null,false);
        // Look up every required view; the first missing one is reported by its resource name
        int viewId = IdRes.btn_later;
        Button button = (Button) k6.m_2.m(view, viewId);
        if (button != null) {
            viewId = IdRes.btn_yes;
            Button button2 = (Button) k6.m_2.m(view, viewId);
            if (button2 != null) {
                viewId = IdRes.cl_pwd_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) k6.m_2.m(view, viewId);
                if (constraintLayout != null) {
                    viewId = IdRes.et_pwd;
                    SettingsEditText settingsEditText = (SettingsEditText) k6.m_2.m(view, viewId);
                    if (settingsEditText != null) {
                        // The inflated root itself must be a FrameLayout; it fills both the root
                        // slot and a second slot of the binding.
                        FrameLayout frameLayout = (FrameLayout) view;
                        viewId = IdRes.img_finger_print;
                        ImageView imageView4 = (ImageView) k6.m_2.m(view, viewId);
                        if (imageView4 != null) {
                            viewId = IdRes.img_pwd_icon;
                            ImageView imageView5 = (ImageView) k6.m_2.m(view, viewId);
                            if (imageView5 != null) {
                                viewId = IdRes.img_show_pwd;
                                ImageView imageView6 = (ImageView) k6.m_2.m(view, viewId);
                                if (imageView6 != null) {
                                    viewId = IdRes.ll_dialog;
                                    LinearLayout linearLayout = (LinearLayout) k6.m_2.m(view, viewId);
                                    if (linearLayout != null) {
                                        viewId = IdRes.tv_desc;
                                        TextView textView = (TextView) k6.m_2.m(view, viewId);
                                        if (textView != null) {
                                            viewId = IdRes.tv_title;
                                            TextView textView2 = (TextView) k6.m_2.m(view, viewId);
                                            if (textView2 != null) {
                                                binding = new FingerprintDialogBinding(frameLayout, button, button2,
                                                        constraintLayout, settingsEditText, frameLayout, imageView4,
                                                        imageView5, imageView6, linearLayout, textView, textView2, 1);
                                                // The window background takes the theme's bg_shadow
                                                // color. The three clickable views are then wired to
                                                // FingerprintClickListener: VIEW_PASSWORD for the
                                                // eye, BTN_START for btn_later and BTN_END for
                                                // btn_yes.
                                                t.getWindow().setBackgroundDrawable(new ColorDrawable(ThemeUtils.resolveThemeData(
                                                        getContext(), ColorIds.bg_shadow)));

                                                ((ImageView) binding.imgShowPwd).setOnClickListener(new FingerprintClickListener(this,FingerprintClickListener.VIEW_PASSWORD));
                                                ((Button) binding.btnLater).setOnClickListener(new FingerprintClickListener(this,FingerprintClickListener.BTN_START));
                                                ((Button) binding.btnYes).setOnClickListener(new FingerprintClickListener(this,FingerprintClickListener.BTN_END));

                                                return binding.getRoot();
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
        // Reached only when a lookup returns null; viewId still holds that view's id, so the
        // message names it, for example the tv_title id when only that view is absent.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showLoading() {
    }

    /**
     * Needs a CasinoMainActivity as host: the cast fails for another SettingsHost, and a null host
     * fails on the call.
     */
    @Override
    public final void showErrorAndDismiss(int errorCode) {
        ((CasinoMainActivity) host).resetPromptPreferences(true);
        Logger.showMessage(getContext(), errorCode);
        F3(false, false);
    }

    /**
     * Copies the credentials into the login presenter and starts a login tagged "fingerprint",
     * with the same null first argument and false flag as the type 3 confirmation.
     */
    @Override
    public final void loginWithCredentials(String username, String password) {
        passwordPresenter.setUsername(username);
        passwordPresenter.setPassword(password);
        passwordPresenter.login( null, "fingerprint", false);
    }

    /**
     * Only type 2 falls back to password login: a LoginFragment built with objectValue is shown on
     * the activity's fragment manager when an activity is attached.
     */
    @Override
    public final void onTooManyAttempts() {
        F3(false, false);
        Logger.showMessage(getContext(), StringRes.too_many_attempts);
        if (dialogType == 2) {
            LoginFragment login = LoginFragment.newInstance(objectValue);
            if (login.isAdded()) return;
            login.o4(false);
            if (getActivity() != null) {
                login.r4(getActivity().getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public final void onFingerprintEnabled() {
        succeeded = true;
        F3(false, false);
        progressDialog.showSuccessDialog(StringRes.label_success, StringRes.login_with_fingerprint_enabled);
    }

    /**
     * The dialog is shown only when this fragment still has a fragment manager; otherwise the call
     * does nothing.
     */
    @Override
    public final void showDialogWithActions(String title, String content, String negative, String positive) {
        n_2 p0 = TermsPrivacyDialog.newInstance(title, content, negative, positive);
        p0.o4(true);
        if (getFragmentManager() != null) {
            p0.r4(getFragmentManager(), "");
        }
    }

    @Override
    public final void update(boolean setTouchSwitch, boolean messageInactive, boolean errorMessage) {}

    @Override
    public final void fillCredentials(String username, String password) {}

    /**
     * errorCode is a string resource id, resolved with getString before being shown.
     */
    @Override
    public final void showPasswordError(int errorCode) {
        Logger.showText(getContext(), getString(errorCode));
    }

    @Override
    public final void setDelaySeconds(int value) {}

    @Override
    public final void showConfirmDialog(String title, String content, String actionText) {
        n_2 p0 = TermsDialogFragment.newInstance(title, content, actionText);
        p0.o4(true);
        if (getFragmentManager() != null) {
            p0.r4(getFragmentManager(), "");
        }
    }

    /**
     * Result of a password login. With fingerprint true the dialog moves to the scan step: the
     * token goes to the fingerprint presenter, the password field hides, and listening starts as
     * type 1 on API 23 and later. Otherwise F3 runs if the dialog is visible, and the host
     * relaunches with objectValue.
     */
    @Override
    public final void openCasino(String token, boolean fingerprint, String actionID, boolean error) {
        if (fingerprint) {
            fingerprintPresenter.token = token;
            ((ConstraintLayout) binding.clPwdContainer).setVisibility(View.GONE);
            ((Button) binding.btnLater).setText(getString(StringIds.label_cancel));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) startFingerprintListening(1);
        } else {
            if (isVisible()) F3(false, false);
            ((CasinoMainActivity) host).relaunchWithAction(objectValue);
        }
    }

    /**
     * Tints the fingerprint icon with the failed color only while attached to a context. Relabels
     * the later button by type: type 2 offers password entry, type 1 offers cancel, and other
     * types keep their label.
     */
    @Override
    public final void onFingerprintFailed(int message) {
        if (getContext() != null) ((ImageView) binding.imgFingerPrint).setColorFilter(f0.h_2.b(getContext(), ColorRes.fingerprint_pattern_icon_failed));
        ((Button) binding.btnYes).setVisibility(View.GONE);
        if (dialogType == 2) ((Button) binding.btnLater).setText(getString(StringRes.enter_pwd));
        else if (dialogType == 1) ((Button) binding.btnLater).setText(getString(StringIds.label_cancel));
        ((TextView) binding.tvTitle).setText(getString(StringRes.try_again));
        ((TextView) binding.tvDesc).setText(getString(StringRes.touch_fingerprint_sensor_on_your_device));
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Left with Back, without a login: a guest's game chosen for that login
        // (CasinoWebFragment's "noLogged") is not kept.
        passwordPresenter.preferences.setCasinoGameId(null);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A non-null dismissListener is told whether fingerprint login was turned on.
        if (dismissListener != null) {
            dismissListener.setSwitchChecked(succeeded);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Looks up the platform fingerprint service, builds the crypto object for it and lets the
     * presenter listen with the given type, 1 or 2 as called here. Needs an attached activity and
     * API 23 or later, where FingerprintManager exists.
     */
    public final void startFingerprintListening(final int type) {
        FingerprintManager fingerprintManager = (FingerprintManager)getActivity().getSystemService("fingerprint");
        fingerprintPresenter.startListening(FingerprintCrypto.createCryptoObject(getActivity(), fingerprintManager), fingerprintManager, type);
        ((Button) binding.btnYes).setVisibility(View.GONE);
        ((TextView) binding.tvTitle).setText(getString(StringRes.confirm_fingerprint));
        ((TextView) binding.tvDesc).setText(getString(StringRes.touch_fingerprint_sensor_on_your_device));
    }

    /**
     * Detaches the presenter's listener so no callback reaches this fragment after destruction,
     * and cancels a running scan through its cancellation signal when one exists.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        fingerprintPresenter.listener = null;
        if (fingerprintPresenter.cancellationSignal != null) fingerprintPresenter.cancellationSignal.cancel();
    }

    /**
     * Dispatch is by view id, not by the listener's action code.
     */
    public final void onButtonClicked(Button button) {
        if (button.getId() == IdRes.btn_later) {
            F3(false, false);
            if (dialogType == 2) {
                LoginFragment login = LoginFragment.newInstance(objectValue);
                if (login.isAdded()) return;
                login.o4(false);
                if (getActivity() != null) {
                    login.r4(getActivity().getSupportFragmentManager(), "");
                }
            } else if (dialogType == 1 && ((Button) binding.btnLater).getText().equals(getString(StringIds.action_later))) {
                // Reached only while the button still reads action_later; btn_yes and openCasino
                // relabel it label_cancel once a scan starts. Cancelling a scan therefore leaves
                // the setting on, and only declining turns it off.
                fingerprintPresenter.settings.setFingerprintEnabled(false);
            }
        } else if (button.getId() == IdRes.btn_yes) {
            // Type 3 confirms the typed password: the keyboard is hidden and focus cleared on
            // parentLayout first, then the presenter logs in with the confirmation flag set and
            // the field's text.
            if (dialogType == 3) {
                views.ViewFinder.hideKeyboard(parentLayout);
                views.ViewFinder.clearFocus(parentLayout);
                passwordPresenter.setPasswordConfirmation(true);
                passwordPresenter.setPassword(((SettingsEditText) binding.etPwd).getTxt());
                passwordPresenter.login(null, "fingerprint", false);
            } else {
                // Other types start a type 1 scan, and the later button becomes a cancel button.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                    startFingerprintListening(1);
                ((Button) binding.btnLater).setText(getString(StringIds.label_cancel));
            }
        }
    }
}
