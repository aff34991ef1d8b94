/*
 * Shows a pattern-lock dialog whose texts and button actions depend on a type read from the
 * arguments in onCreate: types 1 and 2 work with the pattern pad, and type 3 asks for a password.
 * onCreateView inflates the layout, checks that each required child view exists and attaches three
 * ButtonClickListener instances. onViewCreated then sets the starting texts for the type and adds
 * a PatternLockListener, which forwards each finished drawing to patternPresenter. Both presenters
 * report back through the LoginView callbacks here, such as openCasino, onPatternSuccess and
 * showFailure, which rewrite the title, subtitle and action button in place. patternSaved records
 * a success and is passed to dismissListener when the dialog is dismissed.
 */
package ui.pattern;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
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
import androidx.fragment.app.DialogFragment;

import bindings.PatternLockBinding;

import com.andrognito.patternlockview.PatternLockView;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import app.authui.SettingsHost;
import app.authui.TermsDialogFragment;
import app.authui.TermsPrivacyDialog;
import app.ui.list.BaseDialogFragment;
import app.dialog.listeners.AppDialogs;
import app.fingerprint.ConfirmDialogListener;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import app.login.LoginFragment;
import app.resources2.ColorIds;
import app.resources2.ColorRes;
import app.resources2.StringIds;
import app.ui3.ThemeUtils;

import compat.ColorUtils;

import logging.Logger;

import views.ViewFinder;

import patternlock.PatternPresenter;
import patternlock.TextWatcherListener;

@SuppressLint("NonConstantResourceId")
public class PatternDialogFragment extends BaseDialogFragment implements TextWatcherListener, LoginView
{
    public static final int DEFAULT_MODE;
    /**
     * Copied from the "type" argument in onCreate; 1, 2 and 3 choose different texts and button
     * behaviour, and any other value keeps the layout's own texts.
     */
    public int dialogType;
    /**
     * Read only when the "object" key is present, then passed to LoginFragment.newInstance and to
     * relaunchWithAction.
     */
    public String objectId;
    public AppDialogs notifier;
    /**
     * Set in onAttach only when the host context implements SettingsHost; showErrorAndDismiss and
     * openCasino cast it to CasinoMainActivity, so they need that activity as host.
     */
    public SettingsHost callback;
    /**
     * Optional: onDismiss skips it while it is null.
     */
    public ConfirmDialogListener dismissListener;
    /**
     * Null until onCreateView finds every required view; each callback that touches the UI depends
     * on it.
     */
    public PatternLockBinding binding;
    /**
     * Reset to false in onCreate and set to true only in onPatternSuccess.
     */
    public boolean patternSaved;
    public LoginPresenter passwordPresenter;
    public PatternPresenter patternPresenter;
    public String pendingPattern;

    /**
     * Stores the type and object id under "type" and "object", the keys onCreate reads back;
     * arguments set this way are kept when the framework re-creates the fragment.
     */
    public static PatternDialogFragment newInstance(int i, String objectId)
    {
        PatternDialogFragment patternDialogFragment = new PatternDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        bundle.putString("object", objectId);
        patternDialogFragment.setArguments(bundle);
        return patternDialogFragment;
    }

    @Override
    public final void showConfirmDialog(String title, String content, String url)
    {
        DialogFragment newInstance = TermsDialogFragment.newInstance(title, content, url);
        newInstance.o4(true);
        // getFragmentManager is null while the fragment is not attached, so the terms dialog is
        // shown only when there is a manager.
        if (getFragmentManager() != null) {
            newInstance.r4(getFragmentManager(), "");
        }
    }
    @Override
    public final int getDialogLayoutId() {
        return LayoutRes.fragment_pattern_dialog;
    }

    @Override
    public final void fillCredentials(String username, String password) {
    }

    @Override
    public final void showRetryDialog() {
        F3(false, false);
        // The LoginFragment gets the same objectId and is shown on the hosting activity's manager
        // only while an activity is attached.
        LoginFragment newInstance = LoginFragment.newInstance(this.objectId);
        if (!newInstance.isAdded()) {
            newInstance.o4(false);
            if (getActivity() != null) {
                newInstance.r4(getActivity().getSupportFragmentManager(), "");
            }
        }
    }
    @Override
    public final void showToast(int messageRes) {
        Logger.showToast(getContext(), getString(messageRes));
    }
    @Override
    public final void showPasswordError(int messageRes) {
    }
    @Override
    public final void savePattern(String username, String password) {
        // The username and password must be set before login runs so that it uses them; the
        // "pattern" tag matches the password submit in onButtonClick.
        this.passwordPresenter.setUsername(username);
        this.passwordPresenter.setPassword(password);
        this.passwordPresenter.login(null, "pattern", false);
    }

    @Override
    public final void showErrorAndDismiss(int messageRes) {
        ((CasinoMainActivity) this.callback).resetPromptPreferences(true);
        Logger.showErrorToast(getContext(), messageRes);
        F3(false, false);
    }

    @Override
    public final void showFailure(int messageRes) {
        // Returns early when detached, because ColorUtils.getColor and getString both need a
        // context.
        if (getContext() == null) {
            return;
        }
        this.binding.leftImage.setColorFilter(ColorUtils.getColor(getContext(), ColorRes.fingerprint_pattern_icon_failed));
        ((Button) this.binding.cardView).setVisibility(View.GONE);
        ((PatternLockView) this.binding.patternView).setViewMode(2);
        // The title gets the failure message and the subtitle a retry prompt; type 2 offers the
        // password route on the action button, type 1 turns it into cancel, and other types keep
        // their current label.
        int type = this.dialogType;
        if (type == 2) {
            this.binding.actionButton.setText(getString(StringRes.enter_pwd));
        } else if (type == 1) {
            this.binding.actionButton.setText(getString(StringIds.label_cancel));
        }
        this.binding.subtitleText.setText(getString(StringRes.try_again));
        this.binding.titleText.setText(getString(messageRes));
    }

    @Override
    public final void onPatternSuccess() {
        // onDismiss later reports this flag, so a success during this showing reaches the listener
        // as true.
        this.patternSaved = true;
        ((PatternLockView) this.binding.patternView).setViewMode(0);
        F3(false, false);
        this.notifier.showSuccessDialog(StringRes.label_success, StringRes.login_with_pattern_enabled);
    }
    @Override
    public final void showDialogWithActions(String title, String content, String termsUrl, String privacyUrl) {
        DialogFragment newInstance = TermsPrivacyDialog.newInstance(title, content, termsUrl, privacyUrl);
        newInstance.o4(true);
        // Same guard as showConfirmDialog, here for the dialog that carries both a terms URL and a
        // privacy URL.
        if (getFragmentManager() != null) {
            newInstance.r4(getFragmentManager(), "");
        }
    }

    @Override
    public final void update(boolean visible, boolean enabled, boolean animated) {
    }

    @Override
    public final void onPatternReset() {
    }

    @Override
    public final void openCasino(String pattern, boolean needsConfirmation, String message, boolean enabled) {
        // When confirmation is needed, the drawing just made is stored in
        // patternPresenter.pattern, the password block is hidden and the prompt asks the user to
        // confirm the pattern; the method then returns.
        if (needsConfirmation) {
            this.patternPresenter.pattern = pattern;
            ((ConstraintLayout) this.binding.constraintRoot).setVisibility(View.GONE);
            this.binding.actionButton.setText(getString(StringIds.label_cancel));
            setPromptTexts(StringRes.confirm_your_pattern, StringRes.draw_your_pattern_configure);
            return;
        }
        // isVisible stops the dialog from being acted on once it is already hidden;
        // relaunchWithAction runs in either case and needs callback to be the CasinoMainActivity.
        if (isVisible()) {
            F3(false, false);
        }
        ((CasinoMainActivity) this.callback).relaunchWithAction(this.objectId);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SettingsHost leaves callback as it was.
        if (context instanceof SettingsHost) {
            this.callback = (SettingsHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each newly created fragment starts with no saved pattern.
        this.patternSaved = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            int type = arguments.getInt("type");
            this.dialogType = type;
            // Type 1 copies a "content" argument into patternPresenter.pattern, so the presenter
            // must already be bound when onCreate runs.
            if (type == 1) {
                this.patternPresenter.pattern = arguments.getString("content");
            }
            if (arguments.containsKey("object")) {
                this.objectId = arguments.getString("object");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The window starts with the bg_shadow color; onViewCreated later replaces it with a fully
        // transparent ColorDrawable(0).
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(compat.ColorUtils.resolveColor(getContext(), ColorIds.bg_shadow)));
        // The root of this layout must be a FrameLayout for the cast that builds frameLayout.
        View inflate = getLayoutInflater().inflate(LayoutRes.fragment_pattern_dialog, null, false);
        // Id of the first required view that is missing from the layout
        int missingId;
        // Required children are looked up one after another, and the first missing one ends the
        // chain and records its id; e.g. if btn_later exists but btn_yes does not, missingId
        // becomes btn_yes and the later ids are never checked.
        Button button = (Button) ViewFinder.findChildViewById(inflate, IdRes.btn_later);
        if (button != null) {
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, IdRes.btn_yes);
            if (button2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, IdRes.cl_pwd_container);
                if (constraintLayout != null) {
                    SettingsEditText settingsEditText = (SettingsEditText) ViewFinder.findChildViewById(inflate, IdRes.et_pwd);
                    if (settingsEditText != null) {
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, IdRes.img_pattern);
                        if (imageView != null) {
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, IdRes.img_pwd_icon);
                            if (imageView2 != null) {
                                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, IdRes.img_show_pwd);
                                if (imageView3 != null) {
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, IdRes.ll_dialog);
                                    if (linearLayout != null) {
                                        PatternLockView patternLockView = (PatternLockView) ViewFinder.findChildViewById(inflate, IdRes.pattern_lock_view);
                                        if (patternLockView != null) {
                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, IdRes.tv_desc);
                                            if (textView != null) {
                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, IdRes.tv_title);
                                                if (textView2 != null) {
                                                    // The binding is built and the listeners are
                                                    // attached only when all eleven children are found.
                                                    this.binding = new PatternLockBinding(frameLayout, button, button2, constraintLayout, settingsEditText, imageView, imageView2, imageView3, linearLayout, patternLockView, textView, textView2);
                                                    // btn_later gets mode 0 and cardView gets mode 1,
                                                    // both ending in onButtonClick, which branches on
                                                    // the button id; iconView gets mode 2, the show/hide
                                                    // password toggle.
                                                    button.setOnClickListener(new ButtonClickListener(this, 0));
                                                    ((Button) this.binding.cardView).setOnClickListener(new ButtonClickListener(this, 1));
                                                    ((ImageView) this.binding.iconView).setOnClickListener(new ButtonClickListener(this, 2));
                                                    return this.binding.getFrame();
                                                }
                                                missingId = IdRes.tv_title;
                                            } else {
                                                missingId = IdRes.tv_desc;
                                            }
                                        } else {
                                            missingId = IdRes.pattern_lock_view;
                                        }
                                    } else {
                                        missingId = IdRes.ll_dialog;
                                    }
                                } else {
                                    missingId = IdRes.img_show_pwd;
                                }
                            } else {
                                missingId = IdRes.img_pwd_icon;
                            }
                        } else {
                            missingId = IdRes.img_pattern;
                        }
                    } else {
                        missingId = IdRes.et_pwd;
                    }
                } else {
                    missingId = IdRes.cl_pwd_container;
                }
            } else {
                missingId = IdRes.btn_yes;
            }
        } else {
            missingId = IdRes.btn_later;
        }
        // Reached only after a failed lookup; getResourceName gives the full package:type/entry
        // name of the missing id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Left with Back, without a login: a guest's game chosen for that login
        // (CasinoWebFragment's "noLogged") is not kept.
        this.passwordPresenter.preferences.setCasinoGameId(null);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ConfirmDialogListener confirmDialogListener = this.dismissListener;
        if (confirmDialogListener != null) {
            // Reports whether a pattern was saved during this showing.
            boolean saved = this.patternSaved;
            confirmDialogListener.setSwitchChecked(saved);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Created once the view exists; onPatternSuccess depends on it to show the success dialog.
        this.notifier = new AppDialogs(getContext());
        // Type 2 opens on the pattern pad with the password route on the action button; type 3
        // shows the password block with cancel and confirm; type 1 and any other type keep the
        // layout's texts.
        int type = this.dialogType;
        if (type == 2) {
            this.binding.actionButton.setText(getString(StringRes.enter_pwd));
            setPromptTexts(StringRes.confirm_your_pattern, StringRes.draw_your_pattern);
        } else if (type == 3) {
            ((ConstraintLayout) this.binding.constraintRoot).setVisibility(View.VISIBLE);
            this.binding.actionButton.setText(getString(StringIds.label_cancel));
            ((Button) this.binding.cardView).setText(getString(StringIds.action_confirm));
            this.binding.subtitleText.setText(getString(StringRes.confirm_your_pwd));
            this.binding.titleText.setText(getString(StringRes.introduce_pwd));
        }
        ((PatternLockView) this.binding.patternView).setTactileFeedbackEnabled(true);
        ((PatternLockView) this.binding.patternView).y.add(new PatternLockListener(this));
    }

    /**
     * Shows the pattern pad and hides the confirm button.
     */
    public final void setPromptTexts(int titleRes, int messageRes) {
        ((PatternLockView) this.binding.patternView).setVisibility(View.VISIBLE);
        ((Button) this.binding.cardView).setVisibility(View.GONE);
        // subtitleText gets titleRes and titleText gets messageRes, the same split that
        // showFailure and onViewCreated use.
        this.binding.subtitleText.setText(getString(titleRes));
        this.binding.titleText.setText(getString(messageRes));
    }

    /**
     * Tells the two buttons apart by id; a click on any other id does nothing.
     */
    public final void onButtonClick(Button button) {
        if (button.getId() == IdRes.btn_later) {
            F3(false, false);
            int type = this.dialogType;
            // For type 2 the later button opens a LoginFragment for objectId, which matches the
            // enter_pwd label set for that type.
            if (type == 2) {
                LoginFragment newInstance = LoginFragment.newInstance(this.objectId);
                if (!newInstance.isAdded()) {
                    newInstance.o4(false);
                    if (getActivity() != null) {
                        newInstance.r4(getActivity().getSupportFragmentManager(), "");
                    }
                }
            } else if (type == 1 && this.binding.actionButton.getText().equals(getString(StringIds.action_later))) {
                // The text check separates the initial offer from the cancel state that
                // openCasino and the yes button set. Cancel therefore leaves the preference
                // unchanged.
                this.patternPresenter.preferences.setPatternEnabled(false);
            }
        } else if (button.getId() == IdRes.btn_yes) {
            // Type 3 submits the typed password: the keyboard is hidden and focus cleared first,
            // biometric login is turned off, and then login runs with the "pattern" tag.
            if (this.dialogType == 3) {
                ViewFinder.hideKeyboard(this.hostActivity);
                ViewFinder.clearFocus(this.hostActivity);
                this.passwordPresenter.setBiometricLogin(false);
                this.passwordPresenter.setPassword(((SettingsEditText) this.binding.patternHint).getTxt());
                this.passwordPresenter.login(null, "pattern", false);
                return;
            }
            // For the other types, the pad appears, the confirm button hides and the action button
            // becomes cancel; the type 1 text check then treats that label as cancel.
            setPromptTexts(StringRes.confirm_your_pattern, StringRes.draw_your_pattern_configure);
            this.binding.actionButton.setText(getString(StringIds.label_cancel));
        }
    }

    static {
        DEFAULT_MODE = 0;
    }
}
