/*
 * Screen for confirming a registration with a phone number and a received code, acting as the view
 * for an account-verification presenter and a login presenter. onCreateView looks up every
 * required child view into a binding. onViewCreated restores saved registration params, wires the
 * listeners, and either fixes the phone number and hides its field or leaves it editable.
 * Presenter errors appear under a field, and the two update methods turn error and focus into
 * pressed and hovered view states. onStart sets up an SMS-retrieval receiver and helper, and
 * onDestroy releases them.
 */
package rega.verify;

import app.auth.support.R;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.q_2;

import app.ui.list.BaseLayoutFragment;

import bindings.SupportBinding;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.commonmodule.utils.SMSReceiver;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import d.ResultContract;

import account.edit.ResultListener;

import app.conversation.ActionClickListener;
import app.conversation.EditorActionListener;

import app.flows.LoginPresenter;
import app.flows.LoginView;

import androidx.emoji2.text.n_2;

import app.ui3.ValueUtils;

import format.Logger;

import views.ViewFinder;

import sms.SmsRetrieverHelper;

import verification.AccountVerificationPresenter;
import verification.AccountVerificationView;

import api.ApiService;

import registration.StepListener;

/**
 * The fragment registers itself with the host in onCreate, so it must be hosted by
 * RegistrationKEActivity.
 */
@SuppressLint({"NonConstantResourceId"})
public class VerifyAccountFragment extends BaseLayoutFragment implements AccountVerificationView, LoginView, StepListener {
    public static final int DEFAULT_KIND;

    // Written by PresenterBinding with type 1. It must be set before onViewCreated runs with
    // restored params and before loginWithCredentials, because both dereference it.
    public AccountVerificationPresenter presenter;
    // Null until restored from the saved bundle. When it is non-null, the phone number is fixed to
    // its username and the presenter is given the same object.
    public RegistrationParams params;

    // Written by PresenterBinding with type 0, and read here only by loginWithCredentials.
    public LoginPresenter loginPresenter;
    // Created by registerSmsReceiver; because of the null check there, repeated onStart calls do
    // not register a second receiver until onDestroy clears this field.
    public SMSReceiver smsReceiver;
    public SupportBinding binding;
    // Replaced by a newly started helper on each onStart while a context is available.
    public SmsRetrieverHelper smsHelper = null;
    // Registered as a field initializer because activity-result launchers must be registered
    // before the fragment is created; onDestroy unregisters it.
    public androidx.activity.result.ActivityResultLauncher permissionLauncher = registerForActivityResult(new ResultContract(), new ResultListener(this, 3));

    static {
        DEFAULT_KIND = 0;
    }

    // Picks the phone field while it is editable and the code field otherwise, makes it visible,
    // focuses and clicks it, then posts a task holding the input method manager and the field to
    // run 200 ms later.
    public final void focusInputField() {
        // Focus the phone field while it is editable, otherwise the code field
        SettingsEditText settingsEditText = ((SettingsEditText) this.binding.etPhone).editable ? (SettingsEditText) this.binding.etPhone : (SettingsEditText) this.binding.etCode;
        // The field always ends up VISIBLE whatever its earlier state, which requestFocus needs
        // because a hidden view cannot take focus.
        settingsEditText.setVisibility(View.GONE);
        settingsEditText.setVisibility(View.VISIBLE);
        settingsEditText.requestFocus();
        settingsEditText.performClick();
        // Requires an attached fragment; when detached, getActivity() is null and this line
        // throws.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        settingsEditText.postDelayed(new n_2(this, inputMethodManager, settingsEditText, 21), 200L);
    }

    // Does nothing while detached, because the helper is built from the context.
    public final void initSmsHelper() {
        if (getContext() != null) {
            SmsRetrieverHelper smsRetrieverHelper = new SmsRetrieverHelper(getContext());
            this.smsHelper = smsRetrieverHelper;
            smsRetrieverHelper.start();
        }
    }

    public final void registerSmsReceiver() {
        if (this.smsReceiver != null) {
            return;
        }
        this.smsReceiver = new SMSReceiver();
        this.smsReceiver.listener = new q_2(this, 0);
        // Listens only for the SMS-retrieval broadcast, and the permission argument admits only
        // senders that hold that sender permission.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (getActivity() != null) {
            requireActivity().registerReceiver(this.smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        }
    }

    // An error shows as pressed, and focus without an error shows as hovered. The hint is hovered
    // when there is no error and the field is focused or holds non-blank text. Example: with no
    // error, no focus and text "712", the container is not hovered but the hint is.
    public final void updatePhoneFieldState() {
        // Visibility 0 is View.VISIBLE, so only a shown error counts and its text does not matter;
        // ClearErrorWatcher relies on this by hiding the error before calling here.
        boolean hasError = ((TextView) this.binding.tvPhoneErr).getVisibility() == 0;
        ((ConstraintLayout) this.binding.clInputPhone).setPressed(hasError);
        ((ConstraintLayout) this.binding.clInputPhone).setHovered(!hasError && ((SettingsEditText) this.binding.etPhone).hasFocus());
        this.binding.tvInputHintPhone.setPressed(hasError);
        this.binding.tvInputHintPhone.setHovered(!(hasError || (!((SettingsEditText) this.binding.etPhone).hasFocus() && !ValueUtils.isNotBlank(((SettingsEditText) this.binding.etPhone).getTxt()))));
    }

    // Applies the same rules as updatePhoneFieldState to the code container, hint and error text.
    public final void updateCodeFieldState() {
        boolean hasError = this.binding.tvCodeErr.getVisibility() == 0;
        ((ConstraintLayout) this.binding.clRegaCode).setPressed(hasError);
        ((ConstraintLayout) this.binding.clRegaCode).setHovered(!hasError && ((SettingsEditText) this.binding.etCode).hasFocus());
        ((TextView) this.binding.tvInputHintRegaCode).setPressed(hasError);
        ((TextView) this.binding.tvInputHintRegaCode).setHovered(!(hasError || (!((SettingsEditText) this.binding.etCode).hasFocus() && !ValueUtils.isNotBlank(((SettingsEditText) this.binding.etCode).getTxt()))));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_rega_verify_account;
    }

    @Override
    public final void onAccountLookup(String first, String second, String third) {
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public final void loginWithCredentials(String username, String password) {
        // Both presenters receive the username, and the setters run before login, which uses the
        // values already set on loginPresenter.
        this.presenter.setUsername(username);
        this.loginPresenter.setUsername(username);
        this.loginPresenter.setPassword(password);
        this.loginPresenter.login(null, "password", true);
    }

    @Override
    public final void onCountryChanged(int value) {
    }

    @Override
    public final void onCredentialsSaved(String first, String second) {
    }

    @Override
    public final void onDetailsFilled(String first, String second, String third, String fourth) {
    }

    @Override
    public final void onRegistrationStarted() {
    }

    @Override
    public final void onStepChanged(int value) {
    }

    @Override
    public final void onVerificationChanged(boolean first, boolean second, boolean third) {
    }

    @Override
    public final void openCasino(String token, boolean firstFlag, String message, boolean secondFlag) {
        // A null token passes true to the start-playing intent. The user always comes from params,
        // which must be non-null here.
        startActivity(StartPlayingActivity.createIntent(getContext(), this.params.getUsr(), token == null));
    }

    @Override
    public final void openStartPlayingWithUser(String user) {
        // Passes true, the same flag openCasino passes for a null token.
        startActivity(StartPlayingActivity.createIntent(getContext(), user, true));
    }

    @Override
    public final void showPhoneError(int messageRes) {
        // Focusing first means the update below reads the field as focused; the shown error still
        // takes priority, so the container is pressed, not hovered.
        focusInputField();
        ((TextView) this.binding.tvPhoneErr).setVisibility(View.VISIBLE);
        ((TextView) this.binding.tvPhoneErr).setText(getString(messageRes));
        updatePhoneFieldState();
    }

    @Override
    public final void showCodeError(int messageRes) {
        focusInputField();
        this.binding.tvCodeErr.setVisibility(View.VISIBLE);
        this.binding.tvCodeErr.setText(getString(messageRes));
        updateCodeFieldState();
    }

    @Override
    public final void onStepDone() {
        // Re-applies both field looks; any shown error stays, because only visibility is read.
        updatePhoneFieldState();
        updateCodeFieldState();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((RegistrationKEActivity) getActivity()).addListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration from onStart. Clearing the fields below lets the next
        // onStart build fresh ones.
        requireActivity().unregisterReceiver(this.smsReceiver);
        this.permissionLauncher.unregister();
        this.smsHelper = null;
        this.smsReceiver = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume refocuses whichever field is editable.
        focusInputField();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (this.params != null) {
            // Saved as JSON under "rinstance", the key onViewCreated reads back. Nothing is saved
            // while params is null.
            bundle.putString("rinstance", new ApiService().toJson(this.params));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The receiver is registered before the helper starts; registration is skipped while a
        // receiver already exists.
        registerSmsReceiver();
        initSmsHelper();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Restores only on recreation; on a first creation params keeps whatever value it already
        // had.
        if (bundle != null && bundle.containsKey("rinstance")) {
            this.params = (RegistrationParams) new ApiService().fromJson(bundle.getString("rinstance"), RegistrationParams.class);
        }
        ((SettingsEditText) this.binding.etPhone).setOnFocusChangeListener(new ViewFocusListener(this, 0));
        ((SettingsEditText) this.binding.etPhone).addTextChangedListener(new ClearErrorWatcher(this, 0));
        // A blank country code leaves the prefix view as the layout defines it.
        String countryCode = Logger.getCountryCode();
        if (ValueUtils.isNotBlank(countryCode)) {
            this.binding.tvCountryCode.setText("+" + countryCode);
            this.binding.tvCountryCode.setVisibility(View.VISIBLE);
        }
        ((SettingsEditText) this.binding.etCode).setOnFocusChangeListener(new ViewFocusListener(this, 1));
        ((SettingsEditText) this.binding.etCode).setOnEditorActionListener(new EditorActionListener(this, 5));
        ((SettingsEditText) this.binding.etCode).addTextChangedListener(new ClearErrorWatcher(this, 1));
        ((Button) this.binding.btnComplete).setOnClickListener(new ActionClickListener(this, 9));
        RegistrationParams registrationParams = this.params;
        // With params, the phone field is filled but locked and its container hidden, and a
        // message shows the number instead.
        if (registrationParams != null) {
            ((TextView) this.binding.tvUWillReceive).setVisibility(View.VISIBLE);
            ((SettingsEditText) this.binding.etPhone).setEditable(false);
            ((SettingsEditText) this.binding.etPhone).setText(this.params.getUsr());
            ((ConstraintLayout) this.binding.clInputPhone).setVisibility(View.GONE);
            // Example: a username "0712" gives the suffix "[0712]." of length 7, so with a message
            // of length L the spans cover L to L+7.
            String str = "[" + this.params.getUsr() + "].";
            String string = getString(R.string.ull_receive_code);
            int color = getResources().getColor(R.color.phone_info_txt);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append((CharSequence) string);
            spannableStringBuilder.append((CharSequence) str);
            int length = string.length();
            int length2 = str.length() + length;
            // StyleSpan(1) is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // inserted at either end of the span is not styled.
            spannableStringBuilder.setSpan(new StyleSpan(1), length, length2, 33);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, length2, 33);
            ((TextView) this.binding.tvUWillReceive).setText(spannableStringBuilder);
            // The presenter shares the same params object, so presenter must already be set by
            // this point.
            this.presenter.registrationParams = this.params;
        } else {
            ((TextView) this.binding.tvUWillReceive).setVisibility(View.GONE);
            ((SettingsEditText) this.binding.etPhone).setEditable(true);
            ((ConstraintLayout) this.binding.clInputPhone).setVisibility(View.VISIBLE);
        }
        ((ConstraintLayout) this.binding.clVerifyAccount).requestLayout();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with no parent, so the passed container and saved state go unused here; the
        // layout root must be a FrameLayout for the cast below.
        View view = getLayoutInflater().inflate(R.layout.fragment_rega_verify_account, null, false);
        // id always holds the last id looked up, so the exception names the first missing view;
        // tv_fill_rega_code and tv_verify_account are checked but not kept in the binding.
        int id = R.id.btn_complete;
        Button button = (Button) ViewFinder.findChild(view, id);
        if (button != null) {
            id = R.id.cl_input_phone;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(view, id);
            if (constraintLayout != null) {
                id = R.id.cl_rega_code;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChild(view, id);
                if (constraintLayout2 != null) {
                    id = R.id.cl_verify_account;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChild(view, id);
                    if (constraintLayout3 != null) {
                        id = R.id.et_code;
                        SettingsEditText settingsEditText = (SettingsEditText) ViewFinder.findChild(view, id);
                        if (settingsEditText != null) {
                            id = R.id.et_phone;
                            SettingsEditText settingsEditText2 = (SettingsEditText) ViewFinder.findChild(view, id);
                            if (settingsEditText2 != null) {
                                FrameLayout frameLayout = (FrameLayout) view;
                                id = R.id.tv_code_err;
                                TextView textView = (TextView) ViewFinder.findChild(view, id);
                                if (textView != null) {
                                    id = R.id.tv_country_code;
                                    TextView textView2 = (TextView) ViewFinder.findChild(view, id);
                                    if (textView2 != null) {
                                        id = R.id.tv_fill_rega_code;
                                        if ((TextView) ViewFinder.findChild(view, id) != null) {
                                            id = R.id.tv_input_hint_phone;
                                            TextView textView4 = (TextView) ViewFinder.findChild(view, id);
                                            if (textView4 != null) {
                                                id = R.id.tv_input_hint_rega_code;
                                                TextView textView5 = (TextView) ViewFinder.findChild(view, id);
                                                if (textView5 != null) {
                                                    id = R.id.tv_phone_err;
                                                    TextView textView6 = (TextView) ViewFinder.findChild(view, id);
                                                    if (textView6 != null) {
                                                        id = R.id.tv_u_will_receive;
                                                        TextView textView7 = (TextView) ViewFinder.findChild(view, id);
                                                        if (textView7 != null) {
                                                            id = R.id.tv_verify_account;
                                                            if ((TextView) ViewFinder.findChild(view, id) != null) {
                                                                this.binding = new SupportBinding(frameLayout, button, constraintLayout, constraintLayout2, constraintLayout3, settingsEditText, settingsEditText2, textView, textView2, textView4, textView5, textView6, textView7);
                                                                return frameLayout;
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
        // Reached when any lookup returns null; for example, if et_code is absent, id is
        // R.id.et_code and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
