/*
 * Drives the second reset-password screen, where the user enters a username or phone, the received
 * reset code, a new password and its confirmation. onCreateView runs first and builds binding and
 * errorBinding, which nearly every other method dereferences. onViewCreated then applies the
 * CountryConfig tweaks and attaches the password watcher and listeners. Three presenters are
 * injected into public fields by PresenterBinding.attach: validateAndSubmit uses step2Presenter to
 * validate fields and send the reset request, resendCode uses resetCodePresenter, and login uses
 * loginPresenter. Field errors, the shared error panel, the code-sent state and the expiry text
 * are shown through the view-interface methods, which validateAndSubmit itself reaches through
 * presenter.view.
 */
package app.auth.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.s2_2;
import androidx.appcompat.widget.w_2;
import androidx.fragment.app.DialogFragment;

import account.edit.ActivityResultCallback;
import app.auth.AuthRepository;
import app.auth.support.AuthDrawableIds;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.authui.TermsDialogFragment;
import app.authui.TermsPrivacyDialog;
import app.ui.list.BaseLayoutFragment;
import bindings.VerifyIdentityBinding;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.config3.CountryConfig;
import app.conversation.ActionDispatcher;
import app.conversation.EditorActionListener;
import listeners.FocusListener;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import app.password.ui.PasswordTextWatcher;
import app.registration.ResultCallback2;
import reset.ChatState;
import reset.LicenceFragment;
import reset.ResetPasswordStepPresenter;
import reset.ResetPasswordStepView;
import reset.ResetRequestAction;
import app.registration3.RegistrationSubscriber;
import app.ui3.ValueUtils;
import views.ViewFinder;

import com.evtario.sportpesa.authmodule.data.params.ResetPasswordParams;
import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.utils.SMSReceiver;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import app.bootstrap.CrashlyticsComponent;
import ui.tooltip.TooltipBuilder;

/**
 * validateAndSubmit casts presenter.view to LicenceFragment, which works because this class
 * implements that interface alongside ResetPasswordStepView and LoginView.
 */
@SuppressLint("NonConstantResourceId")
public class ResetPasswordStep2Fragment extends BaseLayoutFragment implements LicenceFragment, ResetPasswordStepView, LoginView {

    /**
     * Assigned 0 in the static initializer below; DelayedVisibilityTask reads it into a local
     * before acting.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Set by PresenterBinding with step 1; validateAndSubmit dereferences it, so it must be
     * attached before a submit happens.
     */
    public ChatState step2Presenter;
    /**
     * Set by PresenterBinding with step 2 and used by resendCode; null until then.
     */
    public ResetPasswordStepPresenter resetCodePresenter;
    /**
     * Set by PresenterBinding with step 0; login() passes it the username and password it
     * receives.
     */
    public LoginPresenter loginPresenter;


    /**
     * Built in onCreateView and null before then; the view-touching methods below depend on it.
     */
    public VerifyIdentityBinding binding;
    /**
     * The same object that is stored as the error part of binding, kept separately so the error
     * methods can reach its m, n and o members directly.
     */
    public w_2 errorBinding;

    /**
     * Returns the same layout resource that onCreateView inflates by hand.
     */
    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_reset_pwd_step2;
    }

    public int bgUserViewColor;
    public int blackColor;

    public Tooltip commonTooltip;
    /**
     * Holds the builder configured in onViewCreated, which is anchored to the password row; the
     * builder itself is stored here, not a built tooltip.
     */
    public TooltipBuilder passwordTooltip;
    /**
     * Sent as the third argument of sendResetCode in resendCode.
     */
    public String phoneNumber;
    public String zaId;
    /**
     * Non-null only after registerSmsReceiver; onDestroy unregisters it and drops the reference.
     */
    public SMSReceiver smsReceiver;


    /**
     * Created in registerSmsReceiver when an activity is attached, and set back to null in
     * onDestroy.
     */
    public n4.b_2 credentialClient;


    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it reaches the created state as AndroidX requires; the callback is an
     * ActivityResultCallback with mode 6.
     */
    public ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new
                    d.d_2(), new ActivityResultCallback(this, 6));

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Returns a new five-element array on each call, so a caller that changes it cannot affect
     * later calls.
     */
    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater with a null parent and attachToRoot false,
        // so the container argument goes unused and the root's layout_ attributes are not resolved
        // against it.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_reset_pwd_step2,
                null, false);

        // Each required child is looked up in turn, and id is reassigned before every lookup so
        // that the code after the nested ifs can name a missing view. Example: if tv_expires_time
        // is absent, id still holds IdRes.tv_expires_time when the chain falls through, and the
        // NullPointerException message carries that resource name.
        int id = IdRes.et_code;
        SettingsEditText etCode = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (etCode != null) {
            id = IdRes.et_confirm_pwd;
            SettingsEditText etConfirmPwd = (SettingsEditText) ViewFinder.findChildViewById(view, id);
            if (etConfirmPwd != null) {
                id = IdRes.et_phone;
                SettingsEditText etPhone = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                if (etPhone != null) {
                    id = IdRes.et_pwd;
                    SettingsEditText etPwd = (SettingsEditText) ViewFinder.findChildViewById(view, id);
                    if (etPwd != null) {
                        // The root must be a FrameLayout, or this cast throws ClassCastException
                        // before the remaining lookups run.
                        FrameLayout flContainer = (FrameLayout) view;
                        id = IdRes.img_show_confirm_pwd;
                        ImageView imgShowConfirmPwd = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (imgShowConfirmPwd != null) {
                            id = IdRes.img_show_pwd;
                            ImageView imgShowPwd = (ImageView) ViewFinder.findChildViewById(view, id);
                            if (imgShowPwd != null) {
                                id = IdRes.img_success;
                                ImageView imgSuccess = (ImageView) ViewFinder.findChildViewById(view, id);
                                if (imgSuccess != null) {
                                    id = IdRes.ll_confirm_pwd;
                                    LinearLayout llConfirmPwd = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                    if (llConfirmPwd != null) {
                                        id = IdRes.ll_customer_care_err;
                                        LinearLayout llErr = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (llErr != null) {
                                            id = IdRes.ll_phone;
                                            LinearLayout llPhone = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                            if (llPhone != null) {
                                                id = IdRes.ll_pwd;
                                                LinearLayout llPwd = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                if (llPwd != null) {
                                                    id = IdRes.ll_rega_code_sent;
                                                    LinearLayout llRegaCodeSent = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                                    if (llRegaCodeSent != null) {
                                                        id = IdRes.rl_rega_code_sent;
                                                        RelativeLayout rlRegaCodeSent = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                                        if (rlRegaCodeSent != null) {
                                                            id = IdRes.tv_customer_email;
                                                            TextView tvCustomerEmail = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (tvCustomerEmail != null) {
                                                                id = IdRes.tv_customer_phone;
                                                                TextView tvCustomerPhone = (TextView) ViewFinder.findChildViewById(view, id);
                                                                if (tvCustomerPhone != null) {
                                                                    id = IdRes.tv_expires_time;
                                                                    TextView tvExpiresTime = (TextView) ViewFinder.findChildViewById(view, id);
                                                                    if (tvExpiresTime != null) {
                                                                        id = IdRes.tv_forgot_rega_code;
                                                                        TextView tvForgotRegaCode = (TextView) ViewFinder.findChildViewById(view, id);
                                                                        if (tvForgotRegaCode != null) {
                                                                            id = IdRes.tv_introduce_text;
                                                                            TextView tvIntroduceText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                            if (tvIntroduceText != null) {
                                                                                id = IdRes.tv_reg_det_title;
                                                                                TextView tvRegDetTitle = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                if (tvRegDetTitle != null) {
                                                                                    id = IdRes.tv_rega_code_sent;
                                                                                    TextView tvRegaCodeSent = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                    if (tvRegaCodeSent != null) {
                                                                                        id = IdRes.tv_request_rega_code;
                                                                                        TextView tvRequestRegaCode = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                        if (tvRequestRegaCode != null) {
                                                                                            id = IdRes.tv_resend_reset_code;
                                                                                            TextView tvResendResetCode = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                            if (tvResendResetCode != null) {
                                                                                                id = IdRes.tv_reset_code_sent;
                                                                                                TextView tvResetCodeSent = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                                if (tvResetCodeSent != null) {
                                                                                                    id = IdRes.tv_reset_code_sent_desc;
                                                                                                    TextView tvResetCodeSentDesc = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                                    if (tvResetCodeSentDesc != null) {
                                                                                                        id = IdRes.v_error;
                                                                                                        View vError = ViewFinder.findChildViewById(view, id);
                                                                                                        if (vError != null) {
                                                                                                            // The v_error child gets its own binding object,
                                                                                                            // which is both passed into VerifyIdentityBinding
                                                                                                            // and saved as errorBinding.
                                                                                                            w_2 vErrorBinding = w_2.b(vError);
                                                                                                            binding = new VerifyIdentityBinding(flContainer,
                                                                                                                    etCode, etConfirmPwd,
                                                                                                                    etPhone, etPwd,
                                                                                                                    imgShowConfirmPwd,
                                                                                                                    imgShowPwd,
                                                                                                                    imgSuccess,
                                                                                                                    llConfirmPwd,
                                                                                                                    llErr,
                                                                                                                    llPhone,
                                                                                                                    llPwd,
                                                                                                                    llRegaCodeSent,
                                                                                                                    rlRegaCodeSent,
                                                                                                                    tvCustomerEmail,
                                                                                                                    tvCustomerPhone,
                                                                                                                    tvExpiresTime,
                                                                                                                    tvForgotRegaCode,
                                                                                                                    tvIntroduceText,
                                                                                                                    tvRegDetTitle,
                                                                                                                    tvRegaCodeSent,
                                                                                                                    tvRequestRegaCode,
                                                                                                                    tvResendResetCode,
                                                                                                                    tvResetCodeSent,
                                                                                                                    tvResetCodeSentDesc,
                                                                                                                    vErrorBinding);
                                                                                                            errorBinding = vErrorBinding;
                                                                                                            // Each clickable view gets its own listener instance
                                                                                                            // with a distinct mode number: modes 0 to 3 are used
                                                                                                            // here, and mode 4 is used for the tooltip view in
                                                                                                            // onViewCreated.
                                                                                                            binding.tvRequestRegaCode.setOnClickListener(new ResetPasswordFragmentClickListener(this, 0));
                                                                                                            binding.tvResendResetCode.setOnClickListener(new ResetPasswordFragmentClickListener(this, 1));
                                                                                                            binding.imgShowPwd.setOnClickListener(new ResetPasswordFragmentClickListener(this, 2));
                                                                                                            binding.imgShowConfirmPwd.setOnClickListener(new ResetPasswordFragmentClickListener(this, 3));
                                                                                                            // onViewCreated later installs a different
                                                                                                            // editor-action listener on this field, and a
                                                                                                            // TextView keeps just one, so this listener is
                                                                                                            // replaced once the view is created.
                                                                                                            binding.etConfirmPwd.setOnEditorActionListener(new EditorActionListener(this, 13));
                                                                                                            // The binding root is flContainer, which is the
                                                                                                            // inflated view itself.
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
        // Reached only when some lookup returned null, at which point id holds the id of the
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolved here because getResources() needs the fragment attached, which holds once the
        // view exists.
        bgUserViewColor = getResources().getColor(ColorRes.bg_user_view);
        blackColor = getResources().getColor(ColorRes.black);

        // For isIom() the phone field becomes a plain-text username field and the confirm-password
        // row is hidden; validateAndSubmit skips confirm-password validation under the same check.
        if (CountryConfig.isIom()) {
            binding.etPhone.setHint(StringRes.label_username);
            binding.etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.llConfirmPwd.setVisibility(View.GONE);
        }

        // Only these two countries show the expiry line that showExpiresInHours and
        // showExpiresInMinutes fill; elsewhere it keeps the layout's default visibility.
        if (CountryConfig.isKenya() || CountryConfig.isTanzania()) {
            binding.tvExpiresTime.setVisibility(View.VISIBLE);
        }

        // Inflated with no parent because the tooltip builder receives it as contentView rather
        // than it being added to this layout.
        View tooltipView = getLayoutInflater().inflate(LayoutIds.custom_tooltip_layout, null);
        // This code only configures the builder; the tooltip is neither built nor shown here, and
        // the builder is kept in passwordTooltip.
        TooltipBuilder builder = new TooltipBuilder(getContext());
        builder.touchListener = new CrashlyticsComponent();
        builder.visible = true;
        builder.dismissOnOutsideTouch = true;
        builder.contentView = tooltipView;
        builder.dismissOnTouch = false;
        builder.rootView = parentLayout;
        builder.debug = CountryConfig.isRegionThree();
        builder.anchorView = (LinearLayout) binding.llPwd;
        builder.gravity = 1;
        passwordTooltip = builder;

        // Focus listener with mode 9, attached to etPwd below.
        FocusListener pwdFocusListener = new FocusListener(this, 9);
        // Stays empty for countries that none of the branches match, so the watcher gets a
        // zero-length array rather than null.
        int[] credentials = new int[0];

        // The first matching country wins. Example: South Africa passes five requirement strings
        // (length, uppercase, lowercase, number, symbol), isIom passes the first four, and
        // Tanzania or Kenya each pass a single country-specific length string.
        if (CountryConfig.isIom()) {
            credentials = new int[]{StringRes.character_long,
                    StringRes.uppercase_letter,
                    StringRes.lowercase_letter,
                    StringRes.add_number};
        } else if (CountryConfig.isSouthAfrica()) {
            credentials = new int[]{StringRes.character_long,
                    StringRes.uppercase_letter,
                    StringRes.lowercase_letter,
                    StringRes.add_number, StringRes.add_symbol};

        } else if (CountryConfig.isTanzania()) {
            credentials = new int[]{StringRes.character_long_tz};

        } else if (CountryConfig.isKenya()) {
            credentials = new int[]{StringRes.character_long_ke};
        }

        // The watcher receives the field itself together with the requirement list chosen above.
        binding.etPwd.addTextChangedListener(new PasswordTextWatcher(this, binding.etPwd, credentials));
        binding.etPwd.setOnFocusChangeListener(pwdFocusListener);


        // Mode 4 uses the same listener class as the four views wired in onCreateView.
        tooltipView.setOnClickListener(new ResetPasswordFragmentClickListener(this, 4));

        // The screen starts with llRegaCodeSent hidden and errorBinding.n visible;
        // showCodeSentState reveals the code-sent row later.
        binding.llRegaCodeSent.setVisibility(View.GONE);
        ((TextView) errorBinding.n).setVisibility(View.VISIBLE);

        // Replaces the EditorActionListener set in onCreateView, so s2_2 handles the confirm
        // field's editor actions from here on.
        binding.etConfirmPwd.setOnEditorActionListener(new s2_2(this, 1));
    }


    @Override
    public void setLoading(boolean show) {
    }

    @Override
    public void showLocalError(int error) {
    }


    @Override
    public void onProgressUpdate(int progress, int max) {
    }

    @Override
    public void onTimerEnd() {

    }

    @Override
    public void fillCredentials(String message, String type) {

    }

    @Override
    public void update(boolean resend, boolean forgotPhone, boolean forgotEmail) {

    }


    /**
     * Reads none of its parameters, and does nothing when the host is not ResetPasswordActivity.
     */
    @Override
    public void openCasino(String phone, boolean newStep2Flow, String usr, boolean isRegister) {
        // The new password logged the user in: the reset's success screen (step 1 holds its title).
        if (getActivity() instanceof ResetPasswordActivity) {
            ((ResetPasswordActivity) getActivity()).firstFragment.openSuccessScreen();
        }
    }

    @Override
    public void onCodeResult(int delayTimer) {

    }


    /**
     * Registers a receiver for the SMS-retrieved broadcast action, with an ActionDispatcher using
     * mode 7 as its listener, then creates credentialClient when an activity is present.
     */
    public void registerSmsReceiver() {
        smsReceiver = new SMSReceiver();
        smsReceiver.listener = new ActionDispatcher(this, 7);
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (getActivity() != null) {
            // The permission argument limits delivery to senders holding that permission, and the
            // null scheduler runs onReceive on the main thread.
            requireActivity().registerReceiver(smsReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        }

        if (getActivity() != null) {
            // The host must be ResetPasswordActivity, or this cast throws ClassCastException.
            credentialClient = new n4.b_2((ResetPasswordActivity) getActivity());
            f5.g_2 task = credentialClient.c();
            task.f(ResultCallback2.MODE_FRAGMENT);
            task.d(ResultCallback2.MODE_THIRD);
        }
    }

    /**
     * Opens a fresh ResetPasswordActivity with no extras.
     */
    @Override
    public void openResetPassword() {
        Context context = getContext();
        int defaultValue = ResetPasswordActivity.DEFAULT_VALUE;
        startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    @Override
    public void showExpiresInHours(int hours) {
        // Chooses the singular string only for exactly 1: 1 gives the hour form, while 0, 2 or 24
        // give the plural; the count is boxed to fill the format argument.
        binding.tvExpiresTime.setText(getString(hours == 1 ? StringRes.expires_within_x_hour :
                StringRes.expires_within_x_hours, Integer.valueOf(hours)));
    }

    /**
     * Shares showCodeSentState with onParamsReady, so the send callback and the params callback
     * produce the same UI.
     */
    @Override
    public void onCodeSent() {
        showCodeSentState();
    }

    @Override
    public void showExpiresInMinutes(int minutes) {
        // Same rule as showExpiresInHours: 1 gives the minute form, and any other count gives the
        // plural.
        binding.tvExpiresTime.setText(getString(minutes == 1 ? StringRes.expires_within_x_minute :
                StringRes.expires_within_x_minutes, Integer.valueOf(minutes)));
    }

    /**
     * params is not read; the screen only switches to its code-sent state.
     */
    @Override
    public void onParamsReady(ResetPasswordParams params) {
        showCodeSentState();
    }

    /**
     * Kenya swaps tvResendResetCode for rlRegaCodeSent, and other countries swap the forgot and
     * request links for llRegaCodeSent. Then startResendTimers hides the resend controls and, for
     * South Africa and Kenya, schedules DelayedVisibilityTask to reverse exactly these changes.
     */
    public void showCodeSentState() {
        if (CountryConfig.isKenya()) {
            binding.tvResendResetCode.setVisibility(View.GONE);
            binding.rlRegaCodeSent.setVisibility(View.VISIBLE);
        } else {
            binding.tvForgotRegaCode.setVisibility(View.GONE);
            binding.tvRequestRegaCode.setVisibility(View.GONE);
            binding.llRegaCodeSent.setVisibility(View.VISIBLE);
        }
        startResendTimers();
    }

    public void resendCode() {
        // Clears the customer-care row and the error panel first, so a message from the previous
        // attempt does not stay on screen while a new code is requested.
        binding.llCustomerCareErr.setVisibility(View.GONE);
        ((View) errorBinding.m).setVisibility(View.GONE);
        // Passes the field text, an empty string, phoneNumber and true; resetCodePresenter must
        // already be attached.
        resetCodePresenter.sendResetCode(binding.etPhone.getTxt(), "", phoneNumber, true);
    }

    /**
     * Shows the customer-care row and hides both code links; showCustomerCareError below does
     * exactly the same.
     */
    @Override
    public void showContactSupport() {
        binding.llCustomerCareErr.setVisibility(View.VISIBLE);
        binding.tvForgotRegaCode.setVisibility(View.GONE);
        binding.tvRequestRegaCode.setVisibility(View.GONE);
    }

    @Override
    public void showCustomerCareError() {
        binding.llCustomerCareErr.setVisibility(View.VISIBLE);
        binding.tvForgotRegaCode.setVisibility(View.GONE);
        binding.tvRequestRegaCode.setVisibility(View.GONE);
    }

    /**
     * Shown as cancelable with an empty tag through getFragmentManager(), the manager this
     * fragment belongs to.
     */
    @Override
    public void showConfirmDialog(String term, String privacy, String agreement) {
        DialogFragment dialog = TermsDialogFragment.newInstance(term, privacy, agreement);
        dialog.setCancelable(true);
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void showDialogWithActions(String term, String privacy, String forPhone, String phone) {
        DialogFragment dialog = TermsPrivacyDialog.newInstance(term, privacy, forPhone, phone);
        dialog.setCancelable(true);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Delegates to showUsernameErrorRes, so the error appears on etPhone.
     */
    @Override
    public void showNameError(int error) {
        showUsernameErrorRes(error);
    }

    /**
     * Keeps errorBinding.n visible with the fixed review text, sets errorBinding.o through
     * setText(int), which treats error as a string resource id, and then shows errorBinding.m.
     */
    @Override
    public void showPasswordError(int error) {
        ((TextView) errorBinding.n).setVisibility(View.VISIBLE);
        ((TextView) errorBinding.n).setText(getString(StringRes.please_review_the_following_err));
        ((TextView) errorBinding.o).setText(error);
        ((View) errorBinding.m).setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showPasswordError, this hides errorBinding.n and puts the raw string into
     * errorBinding.o.
     */
    @Override
    public void showError(String error) {
        ((TextView) errorBinding.n).setVisibility(View.GONE);
        ((TextView) errorBinding.o).setText(error);
        ((View) errorBinding.m).setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorWithTitle(String title, int messageRes) {
        // When ValueUtils.isNotBlank rejects the title, errorBinding.n is hidden rather than being
        // left with earlier text.
        if (ValueUtils.isNotBlank(title)) {
            ((TextView) errorBinding.n).setVisibility(View.VISIBLE);
            ((TextView) errorBinding.n).setText(title);
        } else {
            ((TextView) errorBinding.n).setVisibility(View.GONE);
        }
        // messageRes 0 means no message, so errorBinding.o is hidden instead of calling
        // getString(0), which would throw Resources.NotFoundException.
        if (messageRes != 0) {
            ((TextView) errorBinding.o).setText(getString(messageRes));
        } else ((TextView) errorBinding.o).setVisibility(View.GONE);
        ((View) errorBinding.m).setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsernameError(int error) {
        // Both username error methods mark etPhone, the field that holds the username or phone.
        binding.etPhone.setError(getString(error));
    }

    @Override
    public void showUsernameErrorRes(int error) {
        binding.etPhone.setError(getString(error));
    }

    /**
     * Marks etCode, the reset-code field; validateAndSubmit reports an empty code through this
     * method.
     */
    @Override
    public void showPhoneError(int error) {
        binding.etCode.setError(getString(error));
    }

    /**
     * Called from validateAndSubmit when validateConfirmPwd returns a nonzero id.
     */
    @Override
    public void showConfirmPasswordError(int error) {
        binding.etConfirmPwd.setError(getString(error));
    }

    public void startResendTimers() {

        // Hides all three resend controls whatever the country; for countries other than South
        // Africa and Kenya, nothing in this method brings them back.
        binding.tvResendResetCode.setVisibility(View.GONE);
        binding.tvForgotRegaCode.setVisibility(View.GONE);
        binding.tvRequestRegaCode.setVisibility(View.GONE);

        // The resend options come back after a country-specific delay
        if (CountryConfig.isSouthAfrica()) {

            // South Africa waits 20000 ms, that is 20 s. new Handler() binds to the calling
            // thread's Looper, so this must run on a Looper thread such as the main thread.
            new Handler().postDelayed(new DelayedVisibilityTask(this, 0), 20000);
        }

        if (CountryConfig.isKenya()) {

            // Kenya waits 60000 ms, that is 60 s, after which mode 1 restores tvResendResetCode
            // and hides rlRegaCodeSent.
            new Handler().postDelayed(new DelayedVisibilityTask(this, 1), 60000);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void login(String user, String pwd) {
        // Requires loginPresenter to have been attached by PresenterBinding with step 0; username
        // and password are set before login is called with null, "password" and true.
        loginPresenter.setUsername(user);
        loginPresenter.setPassword(pwd);
        loginPresenter.login(null, "password", true);
    }

    /**
     * Fills the contact texts inside the customer-care row that showContactSupport reveals.
     */
    @Override
    public void showCustomerCareContacts(String phone, String email) {
        binding.tvCustomerPhone.setText(phone);
        binding.tvCustomerEmail.setText(email);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // smsReceiver is unregistered only when it was created and an activity is still reachable;
        // the field is cleared in either case, so a later call cannot unregister it twice.
        if (smsReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(smsReceiver);
        }
        smsReceiver = null;
        permissionLauncher.b();
        credentialClient = null;
    }

    @Override
    public void onPresenterReady() {

    }

    /**
     * Hides the error panel and removes error markers from etPhone, etCode and etConfirmPwd, since
     * setError(null) clears the icon and popup text.
     */
    public void clearErrors() {
        ((View) errorBinding.m).setVisibility(View.GONE);
        binding.etPhone.setError(null);
        binding.etCode.setError(null);
        binding.etConfirmPwd.setError(null);
    }

    public void validateAndSubmit() {
        // Hides the keyboard and clears focus before reading the fields, then clears the error
        // panel and customer-care row left by a previous attempt.
        ViewFinder.hideKeyboard(parentLayout);

        ViewFinder.clearFocus(parentLayout);
        ((View) errorBinding.m).setVisibility(View.GONE);
        binding.llCustomerCareErr.setVisibility(View.GONE);

        ChatState presenter = step2Presenter;
        String usr = binding.etPhone.getTxt();
        String code = binding.etCode.getTxt();
        String pwd = binding.etPwd.getTxt();
        String pwdConfirm = binding.etConfirmPwd.getTxt();


        // The presenter's params object is created on the first submit and reused afterwards; pwd
        // and usr are set on it because validateUsr and validatePwd are called on that object
        // right after.
        if (presenter.params == null) {
            presenter.params = new ResetPasswordParams();
        }

        presenter.params.setPwd(pwd);
        presenter.params.setUsr(usr);

        // For the code, emptiness is the only check: TextUtils.isEmpty treats null and "" alike
        // and gives err_input_empty, while 0 means valid.
        int codeError = TextUtils.isEmpty(code) ? StringIds.err_input_empty : 0;
        if (codeError != 0) {
            ((LicenceFragment) presenter.view).showPhoneError(codeError);
        }

        boolean isCodeValid = codeError == 0;


        // Each validator returns a string resource id, with 0 meaning valid, and its error is
        // reported before the next check runs, so all failing fields are marked in one pass.
        int usrLicenceError = presenter.params.validateUsr();
        if (usrLicenceError != 0) {
            ((LicenceFragment) presenter.view).showUsernameError(usrLicenceError);
        }
        boolean isUsrValid = usrLicenceError == 0;


        int pwdError = presenter.params.validatePwd();
        if (pwdError != 0) {
            ((LicenceFragment) presenter.view).showPasswordError(pwdError);
        }
        boolean isPwdValid = pwdError == 0;

        boolean isConfirmPwdValid = true;

        // Skipped for isIom, whose layout hides the confirm row in onViewCreated; in that case the
        // flag stays true.
        if (!CountryConfig.isIom()) {
            int confirmPwdError = presenter.params.validateConfirmPwd(pwdConfirm);
            if (confirmPwdError != 0) {
                ((LicenceFragment) presenter.view).showConfirmPasswordError(confirmPwdError);
            }
            isConfirmPwdValid = confirmPwdError == 0;
        }


        // Example: an empty code with a valid username and password but a mismatched confirmation
        // leaves isCodeValid and isConfirmPwdValid false, so both field errors show, showNotice
        // receives "ChatState", and no request is sent.
        boolean isValid = isCodeValid & isUsrValid &
                isPwdValid & isConfirmPwdValid;

        if (!isValid) {
            ((LicenceFragment) presenter.view).showNotice(ChatState.class.getSimpleName());
            return;
        }
        String apiVersion;
        // The request uses a new params object rather than the presenter's, with usr copied into
        // both usr and username and the code sent as the otp.
        ResetPasswordParams params = new ResetPasswordParams();
        params.setUsr(usr);
        params.setUsername(usr);
        params.setPwd(pwd);
        params.setOtp(code);

        AuthRepository mRepository = presenter.repository;
        // The API version is looked up on each submit and passed to resetPasswordStep2 together
        // with params.
        apiVersion = ApiVersionDetector.getApiVersion();

        // ResetRequestAction with modes 2 and 3, and a RegistrationSubscriber carrying presenter,
        // usr and pwd, are attached to the request chain before it is subscribed.
        rx.Subscription subscription = mRepository.api.resetPasswordStep2(apiVersion, params)
                .f(sl.a_2.a())
                .d(gl.a_2.a())
                .a(new ResetRequestAction(presenter, 2))
                .b(new ResetRequestAction(presenter, 3))
                .e(new RegistrationSubscriber(presenter, usr, pwd, 1));
        // Kept in presenter.subscriptions, so the presenter tracks the request rather than the
        // fragment.
        presenter.subscriptions.a(subscription);
    }

    public void togglePasswordVisibility(ImageView toggle) {

        // img_show_pwd targets etPwd, and any other id targets etConfirmPwd.
        SettingsEditText editText = toggle.getId() == IdRes.img_show_pwd ? binding.etPwd : binding.etConfirmPwd;
        // A null transformation method means the text is shown in plain form, so this branch masks
        // it again and switches the icon to ic_pwd_show; otherwise the mask is removed and
        // ic_pwd_hide is shown.
        boolean isPasswordVisible = editText.getTransformationMethod() == null;
        if (isPasswordVisible) {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            toggle.setImageResource(AuthDrawableIds.ic_pwd_show);
        } else {
            editText.setTransformationMethod(null);
            toggle.setImageResource(AuthDrawableIds.ic_pwd_hide);
        }
        // Puts the cursor back at the end of the text after the transformation change.
        editText.setSelection(editText.getTxt().length());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
