/*
 * Runs the login dialog: it builds a view binding over the inflated layout, wires click, focus,
 * text and editor listeners, and passes what the user types to a LoginPresenter. The presenter
 * answers through the LoginView methods here, which show errors, fill saved credentials, switch
 * the fingerprint or pattern shortcut, show blocked or dormant-account messages, or start the
 * casino activity. The presenter must be set before onCreateView, and every view method needs the
 * binding, so they only work after onCreateView has run. onCreate loads the strings the view uses,
 * onResume attaches the text watchers that onPause removes, and a Handler-driven countdown is
 * started only when live chat is enabled.
 */
package app.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import auth.R;
import app.authui.SettingsHost;
import app.authui.TermsDialogFragment;
import app.authui.TermsPrivacyDialog;
import app.ui.list.BaseDialogFragment;
import bindings.DialogBinding;
import app.crypto.FingerprintCrypto;
import account.edit.ActivityResultCallback;
import chat.ams.view.ActionClickListener2;
import compat.ContextDrawables;
import app.config3.CountryConfig;
import app.dialog2.AuthDialogHelper;
import app.fingerprint.FingerprintDialogFragment;
import features.FeatureFlags;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import app.conversation.EditorActionListener;
import ui.pattern.PatternDialogFragment;
import payload.JsonPayload;
import app.ui4.LinkSpan;
import app.ui3.ValueUtils;
import views.ViewFinder;
import funds.ui2.FundsTooltip;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtario.sportpesa.authmodule.ui.forgot_user.ForgotUserActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.LiveChatButton;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * The id checks in onClick are an if/else chain over R.id values rather than a switch, and this
 * suppression is for the lint check on non-constant resource ids.
 */
@SuppressLint("NonConstantResourceId")
public class LoginFragment extends BaseDialogFragment implements LoginView {
    public static final int TYPE_NONE = 0;

    /**
     * Read with no null check from onCreateView onward, so it has to be assigned before the view
     * is created.
     */
    public LoginPresenter presenter;
    /**
     * Filled from FingerprintCrypto.isAvailable in onCreate and copied into
     * presenter.fingerprintSupported in onCreateView.
     */
    public boolean rememberEnabled;
    public SettingsHost callback;
    /**
     * Read from the "type" argument. It is handed to the fingerprint and pattern dialogs, becomes
     * the intent action in openCasino, and is cleared in onDestroy.
     */
    public String accountType;
    /**
     * showBlockedMessage joins blockedText, emailText and blockedText2 in that order, and only the
     * emailText part gets the click, bold and colour spans.
     */
    public String blockedText;
    public String emailText;
    public String blockedText2;
    public String mainBrandLoginText;
    public String secondBrandLoginText;
    /**
     * Built at the end of onCreateView and used by every view callback, so those callbacks must
     * not run before the view exists.
     */
    public DialogBinding binding;
    /**
     * Colour used for the email part of the blocked message.
     */
    public int redColor;

    /**
     * Created only when live chat is enabled and null otherwise, which is why each use checks it
     * together with countdownRunnable.
     */
    public Handler handler;
    public DelayedTask countdownRunnable;
    /**
     * Stored exactly as given by setDelaySeconds and adjusted only in startCountdown, where 0
     * becomes 40 and anything from 1 to 11 becomes 12.
     */
    public int delaySeconds;
    /**
     * The watchers live in fields so that onPause removes the same instances onResume added.
     * Without that, each resume would stack one more watcher on each field.
     */
    private TextChangeWatcher usernameWatcher;
    private TextChangeWatcher passwordWatcher;

    /**
     * The type is the only argument. onCreate reads it into accountType; the arguments are kept,
     * so a recreated fragment reads it again.
     */
    public static LoginFragment newInstance(String type) {
        LoginFragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The number is added to the "sms:" URI exactly as given, and the body goes in the "sms_body"
     * extra. If no installed app handles the sms scheme, startActivity throws
     * ActivityNotFoundException.
     */
    public static void sendSms(LoginFragment fragment, String number, String body) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + number));
        intent.putExtra("sms_body", body);
        fragment.startActivity(intent);
    }

    /**
     * Names the same layout that onCreateView inflates by itself.
     */
    @Override
    public final int getDialogLayoutId() {
        return R.layout.fragment_login;
    }

    /**
     * The window's current callback is handed to WindowCallbackWrapper together with an
     * ActivityResultCallback bound to this fragment, instead of being dropped. When there is no
     * window, this step is skipped.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (t.getWindow() != null) {
            Window window = t.getWindow();
            ActivityResultCallback listener = new ActivityResultCallback(this, 2);
            window.setCallback(new WindowCallbackWrapper(window.getCallback(), getActivity(), listener));
        }
    }

    /**
     * callback stays null unless the host implements SettingsHost. openCasino also casts it to
     * CasinoMainActivity and uses it as the context.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingsHost) {
            callback = (SettingsHost) context;
        }
    }

    /**
     * The brand titles must be loaded here because onCreateView reads them. accountType stays null
     * when the arguments have no "type" key.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("type"))
            accountType = bundle.getString("type");

        // The result is only handed to the presenter once onCreateView runs.
        rememberEnabled = FingerprintCrypto.isAvailable(getContext());

        blockedText = getString(R.string.user_blocked);
        emailText = getString(R.string.cc_email);
        blockedText2 = getString(R.string.user_blocked2);
        mainBrandLoginText = getString(R.string.login_to_sport_pesa);
        secondBrandLoginText = getString(R.string.login_to_finix);
        redColor = getResources().getColor(common.R.color.red_err);
    }

    /**
     * Looks up each required child view in turn, and each one nests the next lookup. The id
     * variable always holds the view being looked for, so a missing view falls through to the
     * throw at the end. For example, if tv_mail is absent, id is still R.id.tv_mail and the
     * exception names that resource. ll_btn_login and ll_remember must be present but are not
     * kept. The inflater and container passed in are not used.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching. The root is cast to FrameLayout later, so
        // the layout's root element has to be a FrameLayout.
        View view = getLayoutInflater().inflate(R.layout.fragment_login, null, false);
        int id = R.id.btn_login;
        Button loginButton = (Button) ViewFinder.findChildViewById(view, id);
        if (loginButton != null) {
            id = R.id.btn_register;
            Button registerButton = (Button) ViewFinder.findChildViewById(view, id);
            if (registerButton != null) {
                id = R.id.cb_remember;
                CheckBox rememberBox = (CheckBox) ViewFinder.findChildViewById(view, id);
                if (rememberBox != null) {
                    id = R.id.et_phone;
                    SettingsEditText phoneInput = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                    if (phoneInput != null) {
                        id = R.id.et_pwd;
                        SettingsEditText pwdInput = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                        if (pwdInput != null) {
                            FrameLayout root = (FrameLayout) view;
                            id = R.id.img_close;
                            ImageView closeIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                            if (closeIcon != null) {
                                id = R.id.img_fingerprint_pattern;
                                ImageView fingerprintIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                                if (fingerprintIcon != null) {
                                    id = R.id.img_show_pwd;
                                    ImageView showPwdIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                                    if (showPwdIcon != null) {
                                        id = R.id.img_sp_logo;
                                        ImageView logoIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (logoIcon != null) {
                                            id = R.id.ll_btn_login;
                                            if ((LinearLayout) ViewFinder.findChildViewById(view, id) != null) {
                                                id = R.id.ll_exclude_err;
                                                LinearLayout excludeErrLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                if (excludeErrLayout != null) {
                                                    id = R.id.ll_inputs;
                                                    LinearLayout inputsLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                    if (inputsLayout != null) {
                                                        id = R.id.ll_remember;
                                                        if ((LinearLayout) ViewFinder.findChildViewById(view, id) != null) {
                                                            id = R.id.tv_forgot_you_pwd;
                                                            TextView forgotPwdText = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (forgotPwdText != null) {
                                                                id = R.id.tv_forgot_you_usr;
                                                                TextView forgotUserText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                if (forgotUserText != null) {
                                                                    id = R.id.tv_log_err;
                                                                    TextView errorText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                    if (errorText != null) {
                                                                        id = R.id.tv_login_title;
                                                                        TextView loginTitle = (TextView) ViewFinder.findChildViewById(view, id);
                                                                        if (loginTitle != null) {
                                                                            id = R.id.tv_mail;
                                                                            TextView mailText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                            if (mailText != null) {
                                                                                id = R.id.tv_new;
                                                                                TextView newText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                if (newText != null) {
                                                                                    id = R.id.v_lp_button;
                                                                                    View chatButtonView = ViewFinder.findChildViewById(view, id);
                                                                                    if (chatButtonView != null) {
                                                                                        // Wraps the chat button view. Later code reaches its
                                                                                        // liveChatButton and liveChatText through
                                                                                        // binding.holder.
                                                                                        FundsTooltip chatButton = FundsTooltip.bind(chatButtonView);
                                                                                        id = R.id.v_separator;
                                                                                        View separator = ViewFinder.findChildViewById(view, id);
                                                                                        if (separator != null) {
                                                                                            id = R.id.v_separator_forgot;
                                                                                            View separatorForgot = ViewFinder.findChildViewById(view, id);
                                                                                            if (separatorForgot != null) {
                                                                                                // The binding's field names do not match the views.
                                                                                                // Going by use, contentView is the username or phone
                                                                                                // field, headerView the password field, inputView
                                                                                                // the remember box, positiveButton the login button,
                                                                                                // rightIcon the fingerprint or pattern icon and
                                                                                                // holder the live chat tooltip.
                                                                                                binding = new DialogBinding(root, loginButton, registerButton, rememberBox,
                                                                                                        phoneInput, pwdInput, closeIcon, fingerprintIcon, showPwdIcon,
                                                                                                        logoIcon, excludeErrLayout, inputsLayout, forgotPwdText,
                                                                                                        forgotUserText, errorText, loginTitle, mailText, newText,
                                                                                                        chatButton, separator, separatorForgot);
                                                                                                // The title depends on which brand CountryConfig
                                                                                                // reports.
                                                                                                loginTitle.setText(CountryConfig.isFinix() ? secondBrandLoginText : mainBrandLoginText);
                                                                                                // Stores the fingerprint support flag on the presenter and branches on it
                                                                                                if (presenter.fingerprintSupported = rememberEnabled) {
                                                                                                    ((LoginView) presenter.viewState).update(true, presenter.secureStore.isFingerprintEnabled(), false);
                                                                                                } else {
                                                                                                    ((LoginView) presenter.viewState).update(false, false, presenter.secureStore.isPatternEnabled());
                                                                                                }

                                                                                                // Only Kenya and Tanzania change the forgot-password
                                                                                                // label. Every other country keeps the text from the
                                                                                                // layout.
                                                                                                if (CountryConfig.isKenya()) {
                                                                                                    binding.titleText.setText(R.string.action_forgot_password_sms_or_ussd);
                                                                                                } else if (CountryConfig.isTanzania()) {
                                                                                                    binding.titleText.setText(R.string.action_forgot_password_sms);
                                                                                                }

                                                                                                // For IoM the first field takes a username as plain
                                                                                                // text instead of a phone number, and the extra
                                                                                                // forgot-username link and its separator are shown
                                                                                                // and enabled.
                                                                                                if (CountryConfig.isIom()) {
                                                                                                    ((SettingsEditText) binding.contentView).setHint(R.string.label_username);
                                                                                                    ((SettingsEditText) binding.contentView).setInputType(InputType.TYPE_CLASS_TEXT);
                                                                                                    binding.extraTwo.setVisibility(View.VISIBLE);
                                                                                                    binding.subtitleText.setVisibility(View.VISIBLE);
                                                                                                    binding.subtitleText.setEnabled(true);
                                                                                                }

                                                                                                // Sets the window background to a fully transparent
                                                                                                // ColorDrawable, so only the layout's own drawing
                                                                                                // shows around the dialog.
                                                                                                t.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                                                                                                // If setDelaySeconds has not been called before this
                                                                                                // point, delaySeconds is still 0, and startCountdown
                                                                                                // turns that into 40 seconds.
                                                                                                if (FeatureFlags.isLiveChatEnabled()) {
                                                                                                    handler = new Handler();
                                                                                                    countdownRunnable = new DelayedTask(this, 0);
                                                                                                    startCountdown();
                                                                                                }
                                                                                                // root is the inflated view itself.
                                                                                                return root;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. id then names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each listener gets the same fragment and its own index, from 0 to 9. The focus listener set
     * on the password field here is replaced in onResume, because a View holds only one focus
     * listener.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CheckBox) binding.inputView).setOnClickListener(new OptionClickListener(this, 0));
        ((TextView) ((FundsTooltip) binding.holder).liveChatText).setOnClickListener(new OptionClickListener(this, 1));
        ((FloatingActionButton) ((FundsTooltip) binding.holder).liveChatButton).setOnClickListener(new OptionClickListener(this, 2));
        ((ImageView) binding.actionView).setOnClickListener(new OptionClickListener(this, 3));
        binding.leftIcon.setOnClickListener(new OptionClickListener(this, 4));
        binding.positiveButton.setOnClickListener(new OptionClickListener(this, 5));
        binding.titleText.setOnClickListener(new OptionClickListener(this, 6));
        binding.negativeButton.setOnClickListener(new OptionClickListener(this, 7));
        binding.rightIcon.setOnClickListener(new OptionClickListener(this, 8));
        binding.subtitleText.setOnClickListener(new OptionClickListener(this, 9));
        ((SettingsEditText) binding.headerView).setOnFocusChangeListener(new FocusChangeListener(this, 0));
    }

    /**
     * removeCallbacksAndMessages(null) clears everything queued on this handler, not only the
     * countdown task.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        accountType = null;
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stops the pending countdown so it does not fire while the fragment is paused, detaches the
     * watchers added in onResume, and hides the live chat button and text.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
        ((SettingsEditText) binding.contentView).removeTextChangedListener(usernameWatcher);
        ((SettingsEditText) binding.headerView).removeTextChangedListener(passwordWatcher);
        showLiveChatAnimation(0, false);
    }

    /**
     * Re-enables the IoM forgot-username link, which onClick disables before opening
     * ForgotUserActivity. The watchers and focus listeners are created again on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (CountryConfig.isIom()) {
            binding.subtitleText.setEnabled(true);
        }
        usernameWatcher = new TextChangeWatcher(this, 0);
        ((SettingsEditText) binding.contentView).addTextChangedListener(usernameWatcher);
        ((SettingsEditText) binding.contentView).setOnFocusChangeListener(new FocusChangeListener(this, 1));
        passwordWatcher = new TextChangeWatcher(this, 1);
        ((SettingsEditText) binding.headerView).addTextChangedListener(passwordWatcher);
        ((SettingsEditText) binding.headerView).setOnFocusChangeListener(new FocusChangeListener(this, 2));
        ((SettingsEditText) binding.headerView).setOnEditorActionListener(new EditorActionListener(this, 2));

        // Sets the starting state of the login button from the text already in the fields. It is
        // enabled only when validateUsr returns 0 and the password text passes
        // ValueUtils.isNotBlank.
        View view = binding.positiveButton;
        LoginPresenter layout = presenter;
        boolean formFilled = false;
        layout.setUsername(((SettingsEditText) binding.contentView).getTxt());
        if (layout.params.validateUsr() == 0) {
            formFilled = true;
        }
        boolean isEnabled = formFilled && ValueUtils.isNotBlank(((SettingsEditText) binding.headerView).getTxt());
        view.setEnabled(isEnabled);
    }

    /**
     * Chooses the registration screen in the order Kenya, IoM, Tanzania, South Africa, and falls
     * back to the generic one. The "main_register" event is logged after the activity is started,
     * whichever branch ran.
     */
    public final void openRegistration() {
        if (CountryConfig.isKenya()) {
            startActivity(new Intent(getContext(), RegistrationKEActivity.class));
        } else if (CountryConfig.isIom()) {
            startActivity(new Intent(getContext(), RegistrationIoMActivity.class));
        } else if (CountryConfig.isTanzania()) {
            startActivity(new Intent(getContext(), RegistrationTZActivity.class));
        } else if (CountryConfig.isSouthAfrica()) {
            startActivity(new Intent(getContext(), RegistrationZAActivity.class));
        } else {
            startActivity(new Intent(getContext(), RegistrationActivity.class));
        }
        presenter.analytics.logEvent("main_register");
    }

    /**
     * Sets one of three states. Fingerprint wins only when both of its flags are true, pattern
     * comes next, and otherwise the icon and its separator are hidden and the button gets the
     * plain background. In the fingerprint branch the icon keeps whatever image it already has,
     * and only the pattern branch sets it.
     */
    @Override
    public final void update(boolean hasFingerprint, boolean isFingerprintDialogShown, boolean hasPattern) {
        if (hasFingerprint && isFingerprintDialogShown) {
            binding.extraOne.setVisibility(View.VISIBLE);
            binding.rightIcon.setVisibility(View.VISIBLE);
            binding.positiveButton.setBackground(ContextDrawables.getDrawable(getContext(), CountryConfig.isFinix() ? R.drawable.btn_login_with_fingerprint_pattern_finix : R.drawable.btn_login_with_fingerprint_pattern));
        } else if (hasPattern) {
            binding.extraOne.setVisibility(View.VISIBLE);
            binding.rightIcon.setImageResource(CountryConfig.isFinix() ? R.drawable.ic_pattern_finix : R.drawable.ic_pattern);
            binding.rightIcon.setVisibility(View.VISIBLE);
            binding.positiveButton.setBackground(ContextDrawables.getDrawable(getContext(), CountryConfig.isFinix() ? R.drawable.btn_login_with_fingerprint_pattern_finix : R.drawable.btn_login_with_fingerprint_pattern));
        } else {
            binding.extraOne.setVisibility(View.GONE);
            binding.rightIcon.setVisibility(View.GONE);
            binding.positiveButton.setBackground(ContextDrawables.getDrawable(getContext(), CountryConfig.isFinix() ? common.R.drawable.btn_finix_yellow : common.R.drawable.btn_login));
        }
    }

    /**
     * The message comes from a string resource and is shown as the password field's error.
     */
    @Override
    public final void showPasswordError(int errorRes) {
        ((SettingsEditText) binding.headerView).setError(getString(errorRes));
    }

    /**
     * Same as showPasswordError, but for the username field.
     */
    @Override
    public final void showUsernameError(int errorRes) {
        ((SettingsEditText) binding.contentView).setError(getString(errorRes));
    }

    /**
     * Puts the cursor at the end of each filled field. The remember box is ticked only when the
     * password is not empty, so for ("bob", "") the box ends up unchecked. Both arguments are
     * dereferenced, so neither may be null.
     */
    @Override
    public final void fillCredentials(String username, String password) {
        ((SettingsEditText) binding.contentView).setText(username);
        ((SettingsEditText) binding.contentView).setSelection(username.length());
        ((SettingsEditText) binding.headerView).setText(password);
        ((SettingsEditText) binding.headerView).setSelection(password.length());
        ((CheckBox) binding.inputView).setChecked(password.length() > 0);
    }

    /**
     * When no buttons are configured, the live chat state is left as it is. Otherwise the break
     * leaves only the inner loop, so the scan moves on and a later button that lists the same
     * class name overwrites the message. If buttons A and B both list "Home", B's message is used.
     * With no match, msgResId stays 0 and the chat is hidden.
     */
    @Override
    public final void showLiveChatForClass(String sclass) {
        LiveChatButton[] buttons = FeatureFlags.liveChatButtons;
        boolean showLiveChat = buttons != null && buttons.length > 0;

        if (showLiveChat) {
            int msgResId = 0;
            for (LiveChatButton liveChatButton : buttons) {
                for (String tempSClass : liveChatButton.classNames) {
                    if (tempSClass.equals(sclass)) {
                        msgResId = liveChatButton.buttonMessage;
                        break;
                    }
                }
            }
            showLiveChatAnimation(msgResId, msgResId != 0);
        }
    }

    /**
     * When showing, the button appears, the text is replaced only for a non-zero resource id, and
     * the text fades from alpha 0 to 1 over 1000 ms. setFillAfter keeps it opaque after the fade
     * ends. When hiding, the resource id is ignored.
     */
    public final void showLiveChatAnimation(int resId, boolean show) {
        if (show) {
            ((FloatingActionButton) ((FundsTooltip) binding.holder).liveChatButton).show();
            if (resId != 0) {
                ((TextView) ((FundsTooltip) binding.holder).liveChatText).setText(resId);
            }

            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setFillAfter(true);
            animation.setDuration(1000L);
            animation.setAnimationListener(new AnimationEndListener(this, 0));
            ((TextView) ((FundsTooltip) binding.holder).liveChatText).startAnimation(animation);
        } else {
            ((FloatingActionButton) ((FundsTooltip) binding.holder).liveChatButton).hide();
            ((TextView) ((FundsTooltip) binding.holder).liveChatText).setVisibility(View.GONE);
        }
    }

    /**
     * Kept exactly as given. The lower bound is applied when startCountdown runs.
     */
    @Override
    public final void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    /**
     * Writes the adjusted value back to the field. Given 0 it posts after 40 s, given 5 after 12
     * s, and given 30 after 30 s. Nothing is posted when live chat did not create the handler.
     */
    public final void startCountdown() {
        if (delaySeconds == 0) {
            delaySeconds = 40;
        } else if (delaySeconds < 12) {
            delaySeconds = 12;
        }
        if (handler != null && countdownRunnable != null) {
            // Multiplying by the long 1000L gives a long result, so 40 becomes 40000 ms without
            // int overflow.
            long delay = delaySeconds *1000L;
            handler.postDelayed(countdownRunnable, delay);
        }
    }

    /**
     * Close acts only while the fragment is visible. Login hides the keyboard and clears focus,
     * copies both fields into the presenter, and then calls login with the remember flag and the
     * "password" method.
     */
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            if (isVisible()) {
                // A guest's game chosen for this login (CasinoWebFragment's "noLogged") is not kept.
                presenter.preferences.setCasinoGameId(null);
                F3(false, false);
            }
        } else if (id == R.id.btn_login) {
            ViewFinder.hideKeyboard(parentLayout);
            ViewFinder.clearFocus(parentLayout);
            presenter.setUsername(((SettingsEditText) binding.contentView).getTxt());
            presenter.setPassword(((SettingsEditText) binding.headerView).getTxt());
            presenter.login(((CheckBox) binding.inputView).isChecked(), "password", false);
        } else if (id == R.id.tv_forgot_you_pwd) {
            startActivity(new Intent(getContext(), ResetPasswordActivity.class));
        } else if (id == R.id.tv_forgot_you_usr) {
            // The link is disabled before the activity starts, so further taps do nothing until
            // onResume enables it again, which happens only for IoM.
            binding.subtitleText.setEnabled(false);
            Intent intent = new Intent(getContext(), ForgotUserActivity.class);
            startActivity(intent);
        } else if (id == R.id.btn_register) {
            openRegistration();
        } else if (id == R.id.img_fingerprint_pattern) {
            // Fingerprint is offered first when the device supports it and it is enabled in
            // secureStore. Otherwise the pattern dialog is used if the presenter has a pattern.
            // Both dialogs receive 2 and accountType.
            F3(false, false);
            if (presenter.fingerprintSupported && presenter.secureStore.isFingerprintEnabled()) {
                DialogFragment fingerprintDialog = FingerprintDialogFragment.newInstance(2, accountType);
                fingerprintDialog.o4(true);
                fingerprintDialog.r4(getFragmentManager(), "");
            } else if (presenter.isPatternAvailable()) {
                DialogFragment patternDialog = PatternDialogFragment.newInstance(2, accountType);
                patternDialog.o4(true);
                patternDialog.r4(getFragmentManager(), "");
            }
        }
    }

    /**
     * Enables login when the presenter accepts the username and the password passes isNotBlank,
     * then hides buttonRow. The fingerprint or pattern shortcut stays visible only when the typed
     * username exactly equals the one saved for it. For example, with "alice" saved, typing "alic"
     * hides the icon and restores the plain button background.
     */
    public final void updatePasswordState() {
        View view = binding.positiveButton;
        LoginPresenter layout = presenter;
        layout.setUsername(((SettingsEditText) binding.contentView).getTxt());
        view.setEnabled(layout.isUsernameValid() && ValueUtils.isNotBlank(((SettingsEditText) binding.headerView).getTxt()));
        binding.buttonRow.setVisibility(View.GONE);
        if (presenter.fingerprintSupported && presenter.secureStore.isFingerprintEnabled()) {
            binding.rightIcon.setImageResource(R.drawable.ic_fingerprint);
            binding.positiveButton.setBackground(ContextDrawables.getDrawable(getContext(), CountryConfig.isFinix() ? R.drawable.btn_login_with_fingerprint_pattern_finix : R.drawable.btn_login_with_fingerprint_pattern));
            binding.rightIcon.setVisibility(View.VISIBLE);
            if (!presenter.secureStore.getFingerprintUsername().equals(((SettingsEditText) binding.contentView).getTxt())) {
                binding.rightIcon.setVisibility(View.GONE);
                binding.positiveButton.setBackground(ContextDrawables.getDrawable(getContext(), CountryConfig.isFinix() ? common.R.drawable.btn_finix_yellow : common.R.drawable.btn_login));
            }
        } else if (presenter.isPatternAvailable()) {
            binding.rightIcon.setImageResource(CountryConfig.isFinix() ? R.drawable.ic_pattern_finix : R.drawable.ic_pattern);
            binding.positiveButton.setBackground(ContextDrawables.getDrawable(getContext(), CountryConfig.isFinix() ? R.drawable.btn_login_with_fingerprint_pattern_finix : R.drawable.btn_login_with_fingerprint_pattern));
            binding.rightIcon.setVisibility(View.VISIBLE);
            if (!presenter.secureStore.getPatternUsername().equals(((SettingsEditText) binding.contentView).getTxt())) {
                binding.rightIcon.setVisibility(View.GONE);
                binding.positiveButton.setBackground(ContextDrawables.getDrawable(getContext(), CountryConfig.isFinix() ? common.R.drawable.btn_finix_yellow : common.R.drawable.btn_login));
            }
        }
    }

    /**
     * Stricter than updatePasswordState: the password must also pass validatePwd with 0. The
     * password is passed to the presenter only when the username is valid, so an invalid username
     * leaves the presenter's old password in place.
     */
    public final void validateForm() {
        View view = binding.positiveButton;
        LoginPresenter layout = presenter;
        layout.setUsername(((SettingsEditText) binding.contentView).getTxt());
        boolean usrAndPwdValid = layout.isUsernameValid();
        if (usrAndPwdValid) {
            presenter.setPassword(((SettingsEditText) binding.headerView).getTxt());
            usrAndPwdValid = presenter.params.validatePwd() == 0;
        }
        view.setEnabled(usrAndPwdValid);
        binding.buttonRow.setVisibility(View.GONE);
    }

    /**
     * Shows a two-action dialog built from the given title, message and action labels.
     */
    @Override
    public final void showDialogWithActions(String title, String message, String leftAction, String rightAction) {
        DialogFragment fragment = TermsPrivacyDialog.newInstance(title, message, leftAction, rightAction);
        fragment.o4(true);
        fragment.r4(getFragmentManager(), "");
    }

    /**
     * Shows a dialog with one confirm button labelled buttonTitle.
     */
    @Override
    public final void showConfirmDialog(String title, String message, String buttonTitle) {
        DialogFragment dialog = TermsDialogFragment.newInstance(title, message, buttonTitle);
        dialog.o4(true);
        dialog.r4(getFragmentManager(), "");
    }

    /**
     * Of the four arguments, only pwd is put into the intent. NEW_TASK together with CLEAR_TASK
     * replaces the whole task with a fresh CasinoMainActivity. accountType becomes the intent
     * action, and SC_OPEN is true only when it passes isNotBlank.
     */
    @Override
    public final void openCasino(String pwd, boolean hasOtherAccounts, String title, boolean usePasswordWithGames) {
        if (isVisible()) {
            F3(false, false);
        }

        String type = accountType;
        Context context = (CasinoMainActivity) callback;
        CasinoApplication.getInstance();
        boolean scOpen = ValueUtils.isNotBlank(type);
        Intent intent = new Intent(context, CasinoMainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("auth_pwd", pwd);
        intent.putExtra("SC_OPEN", scOpen);
        context.startActivity(intent.setAction(type));
    }

    /**
     * The username goes under "id" and the already resolved title string under "content", not the
     * resource id.
     */
    @Override
    public final void openResetPassword(String username, int titleResId) {
        Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
        Bundle extras = new Bundle();
        extras.putString("id", username);
        extras.putString("content", getString(titleResId));
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Makes firstLabel visible.
     */
    @Override
    public final void showLoading() {
        binding.firstLabel.setVisibility(View.VISIBLE);
    }

    /**
     * The spans cover only the email part. For example, if blockedText has 20 characters and
     * emailText 15, the span runs from 20 to 35, and EXCLUSIVE_EXCLUSIVE keeps text typed at
     * either edge out of it. LinkMovementMethod is needed for the TextView to pass taps on to the
     * clickable LinkSpan.
     */
    @Override
    public final void showBlockedMessage() {
        LinkSpan spanClickListener = new LinkSpan(this, 1);
        binding.thirdLabel.setVisibility(View.GONE);
        SpannableStringBuilder text = new SpannableStringBuilder(blockedText);
        text.append(emailText);
        text.append(blockedText2);
        int start = blockedText.length();
        int end = blockedText.length() + emailText.length();
        text.setSpan(spanClickListener, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(redColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(text);
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.buttonRow.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a plain Dialog on the helper's context. When shouldRecreate is true it shows the
     * recreate texts and an empty SMS action, and otherwise the locked-account texts with the
     * send-SMS action. The first button shows only when smsAction is empty, which means only in
     * the recreate case. All three buttons share one listener that also receives smsAction, and
     * because the dialog cannot be cancelled, it closes only through those buttons.
     */
    @Override
    public final void showDormantDialog(boolean shouldRecreate) {
        AuthDialogHelper helper = new AuthDialogHelper(getContext());
        helper.authListener = new JsonPayload(this, 29);
        String title = getString(shouldRecreate ? R.string.account_should_be_recreated_title : R.string.account_locked_title);
        String description = getString(shouldRecreate ? R.string.account_should_be_recreated_desc : R.string.account_locked_desc);
        String firstAction = getString(shouldRecreate ? R.string.register_now : R.string.make_a_deposit);
        String smsAction;
        if (shouldRecreate) {
            smsAction = "";
        } else {
            smsAction = getString(R.string.send_accept_sms);
        }
        String notNowAction = getString(common.R.string.action_not_now);

        Dialog dialog = new Dialog(helper.context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // requestWindowFeature has to come before setContentView, or the platform throws because
        // content has already been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dormant_auth);
        // Set after setContentView so the dialog fills the screen width and wraps its content in
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_desc)).setText(description);
        Button firstButton = (Button) dialog.findViewById(R.id.btn_first);
        Button secondButton = (Button) dialog.findViewById(R.id.btn_second);
        Button noButton = (Button) dialog.findViewById(R.id.btn_no);
        firstButton.setText(firstAction);
        secondButton.setText(smsAction);
        noButton.setText(notNowAction);
        firstButton.setVisibility(smsAction.isEmpty() ? View.VISIBLE : View.GONE);
        secondButton.setVisibility(View.GONE);
        ActionClickListener2 clickListener = new ActionClickListener2(helper, dialog, smsAction, 3);
        noButton.setOnClickListener(clickListener);
        firstButton.setOnClickListener(clickListener);
        secondButton.setOnClickListener(clickListener);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the two views that showBlockedMessage and validateForm hide.
     */
    @Override
    public final void showContent() {
        binding.thirdLabel.setVisibility(View.VISIBLE);
        binding.buttonRow.setVisibility(View.VISIBLE);
    }
}
