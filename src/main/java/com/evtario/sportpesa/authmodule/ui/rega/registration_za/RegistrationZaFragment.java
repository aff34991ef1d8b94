/*
 * Screen of the registration flow where the user enters an ID or passport number, a phone number
 * and a registration code. It shows per-field error text, a resend countdown and customer-care
 * messages. Its view-interface methods show errors, start the countdown, or pass a successful
 * registration on to the host RegistrationHost. Each field's look is worked out by its update
 * method from error visibility, focus and text, and the listener classes in this package call
 * those methods on every edit and focus change. While started, an SMS retriever runs and a
 * broadcast receiver listens for SMS-retrieved broadcasts; the receiver is replaced on each start
 * and released in onDestroy.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.BaseLayoutFragment;
import bindings.RegistrationZaBinding;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.commonmodule.utils.SMSReceiver;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import logging.Logger;
import d.ResultContract;
import app.conversation.EditorActionListener;
import helpers.SnackbarClickListener;
import app.ui3.ValueUtils;
import com.google.gson.Gson;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import app.registration3.RegistrationListener;
import rega.RequestCodeZaPresenter;
import rega.RequestCodeZaView;
import rega.VerifyAccountZaPresenter;
import registration.RegistrationHost;
import registration.StepListener;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.resources2.StringIds;
import results.FragmentResultCallback;
import smscallbacks.SmsRetrieverCallbacks;
import smscode.SmsCodeListener;
import smsretriever.SmsRetrieverHelper;
import y5.p_2;
import tasks.PendingTask;
import com.google.android.material.snackbar.Snackbar;
import views.ViewFinder;

import java.util.List;

@SuppressLint({"NonConstantResourceId"})
public class RegistrationZaFragment extends BaseLayoutFragment implements RegistrationListener, LoginView, RequestCodeZaView, StepListener {
    // Registered while the fragment is being constructed, because AndroidX requires result
    // launchers to be registered before the fragment is created; onDestroy unregisters it.
    public ActivityResultLauncher activityLauncher = registerForActivityResult(new ResultContract(), new FragmentResultCallback(this, 4));
    // Set in onCreateView; almost every other method reads views through it, so they must not run
    // before the view exists.
    public RegistrationZaBinding binding;
    // These three presenter fields are filled by RegistrationZaPresenterBinder: type 1 sets
    // presenter, type 2 sets requestCodeZaPresenter and type 0 sets loginPresenter.
    public VerifyAccountZaPresenter presenter;
    public RequestCodeZaPresenter requestCodeZaPresenter;
    // Restored from saved state in onViewCreated and saved as JSON in onSaveInstanceState;
    // openCasino reads its user name directly, so it must be set by then.
    public RegistrationParams registrationParams;
    // Replaced with a new Handler each time a countdown starts.
    public Handler resendHandler;
    // Receiver currently registered with the activity, if any; registerSmsReceiver swaps it for a
    // new one and onDestroy releases it.
    public SMSReceiver smsReceiver;
    public SmsRetrieverHelper smsClient;
    public RegistrationHost registrationHost;
    public LoginPresenter loginPresenter;
    /** The step the click listener passes along (the first). */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_rega_verify_account_za;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement RegistrationHost or this cast throws ClassCastException;
        // onRegistrationSuccess relies on the stored reference.
        this.registrationHost = (RegistrationHost) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // After the base setup, the fragment adds itself as a listener to its activity, which must
        // be a RegistrationZAActivity for the cast to succeed.
        super.onCreate(bundle);
        ((RegistrationZAActivity) getActivity()).addListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with no parent and without attaching, leaving the passed inflater and container
        // unused; the layout's root must be a FrameLayout for the cast further down.
        View inflate = getLayoutInflater().inflate(LayoutRes.fragment_rega_verify_account_za, null, false);
        // Each required view is looked up in turn, and i always holds the ID of the latest lookup,
        // so when one comes back null the exception at the end names exactly that view.
        int i = IdRes.btn_next_step;
        Button button = (Button) ViewFinder.findChildViewById(inflate, i);
        if (button != null) {
            i = IdRes.cl_input_phone;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                i = IdRes.cl_rega_code;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
                if (constraintLayout2 != null) {
                    i = IdRes.cl_za_id_or_passport;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, i);
                    if (constraintLayout3 != null) {
                        i = IdRes.et_code;
                        SettingsEditText settingsEditText = (SettingsEditText) ViewFinder.findChildViewById(inflate, i);
                        if (settingsEditText != null) {
                            i = IdRes.et_phone;
                            SettingsEditText settingsEditText2 = (SettingsEditText) ViewFinder.findChildViewById(inflate, i);
                            if (settingsEditText2 != null) {
                                i = IdRes.et_za_id_or_passport;
                                SettingsEditText settingsEditText3 = (SettingsEditText) ViewFinder.findChildViewById(inflate, i);
                                if (settingsEditText3 != null) {
                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                    i = IdRes.ll_customer_care_err;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                    if (linearLayout != null) {
                                        i = IdRes.ll_forgot_rega_code;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, i);
                                        if (relativeLayout != null) {
                                            i = IdRes.ll_rega_code_sent;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, i);
                                            if (linearLayout2 != null) {
                                                i = IdRes.tv_code_err;
                                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                if (textView != null) {
                                                    i = IdRes.tv_country_code;
                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                    if (textView2 != null) {
                                                        i = IdRes.tv_customer_care_err;
                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                        if (textView3 != null) {
                                                            i = IdRes.tv_customer_email;
                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                            if (textView4 != null) {
                                                                i = IdRes.tv_customer_phone;
                                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                if (textView5 != null) {
                                                                    i = IdRes.tv_fill_rega_code;
                                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                    if (textView6 != null) {
                                                                        i = IdRes.tv_forgot_rega_code;
                                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                        if (textView7 != null) {
                                                                            i = IdRes.tv_identification_number;
                                                                            TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                            if (textView8 != null) {
                                                                                i = IdRes.tv_input_hint_phone;
                                                                                TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                if (textView9 != null) {
                                                                                    i = IdRes.tv_input_hint_rega_code;
                                                                                    TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                    if (textView10 != null) {
                                                                                        i = IdRes.tv_input_hint_za_id_or_passport;
                                                                                        TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                        if (textView11 != null) {
                                                                                            i = IdRes.tv_phone_err;
                                                                                            TextView textView12 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                            if (textView12 != null) {
                                                                                                i = IdRes.tv_rega_code_sent;
                                                                                                TextView textView13 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                                if (textView13 != null) {
                                                                                                    i = IdRes.tv_request_rega_code;
                                                                                                    TextView textView14 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                                    if (textView14 != null) {
                                                                                                        i = IdRes.tv_u_will_receive;
                                                                                                        TextView textView15 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                                        if (textView15 != null) {
                                                                                                            i = IdRes.tv_verify_account;
                                                                                                            TextView textView16 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                                            if (textView16 != null) {
                                                                                                                i = IdRes.tv_za_id_or_passport_err;
                                                                                                                TextView textView17 = (TextView) ViewFinder.findChildViewById(inflate, i);
                                                                                                                if (textView17 != null) {
                                                                                                                    i = IdRes.v_error;
                                                                                                                    View errorView = ViewFinder.findChildViewById(inflate, i);
                                                                                                                    if (errorView != null) {
                                                                                                                        this.binding = new RegistrationZaBinding(frameLayout, button, constraintLayout, constraintLayout2, constraintLayout3, settingsEditText, settingsEditText2, settingsEditText3, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView7, textView8, textView9, textView10, textView11, textView12, textView14, textView15, textView17, androidx.appcompat.widget.w_2.b(errorView));
                                                                                                                        // The next button and the request-code text share
                                                                                                                        // one listener class, told apart by type 0 and type
                                                                                                                        // 1.
                                                                                                                        button.setOnClickListener(new RegistrationZaClickListener(this, 0));
                                                                                                                        this.binding.tvRequestRegaCode.setOnClickListener(new RegistrationZaClickListener(this, 1));
                                                                                                                        return this.binding.root;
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID left in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.activityLauncher.unregister();
        // The receiver is unregistered only while an activity is still attached; in every case
        // both SMS references are then dropped, so the next registration starts from nothing.
        if (this.smsReceiver != null && getActivity() != null) {
            requireActivity().unregisterReceiver(this.smsReceiver);
        }
        this.smsClient = null;
        this.smsReceiver = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focuses the default field and raises the keyboard, then recomputes all three field
        // states so the highlights match the new focus.
        focusAndShowKeyboard(null);
        onStepDone();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved only when set: the params are written as a Gson JSON string under the key
        // rinstance, which onViewCreated reads back.
        RegistrationParams registrationParams2 = this.registrationParams;
        if (registrationParams2 != null) {
            bundle.putString("rinstance", new Gson().toJson(registrationParams2));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The receiver is registered before the retriever is started, so it is already in place
        // when retrieval begins.
        registerSmsReceiver();
        startSmsRetriever();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Restored only when the saved state holds the key; otherwise registrationParams keeps its
        // current value.
        if (bundle != null && bundle.containsKey("rinstance")) {
            this.registrationParams = (RegistrationParams) new Gson().fromJson(bundle.getString("rinstance"), RegistrationParams.class);
        }
        // A non-blank country code is shown with a leading plus, so 44 becomes +44; when it is
        // blank, the view keeps the visibility the layout gives it.
        String countryCode = Logger.getCountryCode();
        if (ValueUtils.isNotBlank(countryCode)) {
            TextView textView = this.binding.tvCountryCode;
            textView.setText("+" + countryCode);
            this.binding.tvCountryCode.setVisibility(View.VISIBLE);
        }
        // Focus listeners and text watchers use the indices 0 for ID/passport, 1 for phone and 2
        // for code, matching the switches in FieldFocusListener and FieldTextWatcher.
        this.binding.etZaIdOrPassport.setOnFocusChangeListener(new FieldFocusListener(this, 0));
        this.binding.etPhone.setOnFocusChangeListener(new FieldFocusListener(this, 1));
        this.binding.etCode.setOnFocusChangeListener(new FieldFocusListener(this, 2));
        this.binding.etZaIdOrPassport.addTextChangedListener(new FieldTextWatcher(this, 0));
        this.binding.etPhone.addTextChangedListener(new FieldTextWatcher(this, 1));
        this.binding.etCode.setOnEditorActionListener(new EditorActionListener(this, 8));
        this.binding.etCode.addTextChangedListener(new FieldTextWatcher(this, 2));
        // setInputType replaces whatever type the layout gave the code field.
        this.binding.etCode.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public final void registerSmsReceiver() {
        // A new receiver is built on every onStart and after each SMS; the previous one is
        // unregistered first, and onDestroy unregisters the last one.
        if (this.smsReceiver != null && getActivity() != null) {
            requireActivity().unregisterReceiver(this.smsReceiver);
        }
        this.smsReceiver = new SMSReceiver();
        this.smsReceiver.listener = new SmsCodeListener(this);
        // SMS_RETRIEVED is the broadcast action of the Google Play services SMS Retriever; the
        // permission argument only lets broadcasters holding that SEND permission reach this
        // receiver.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Registering needs an attached activity; without one, the new receiver is only created
        // and stored.
        if (getActivity() != null) {
            requireActivity().registerReceiver(this.smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
        }
    }

    // Sent, failed, progress and option-change callbacks are left empty, so this screen does not
    // react to them.
    @Override
    public final void onRegistrationSent(String str, String str2, String str3, String str4) {
    }

    @Override
    public final void onRegistrationSuccess(RegistrationParams registrationParams2, List list) {
        // Passes the params and list to the host activity unchanged.
        this.registrationHost.registerWithBonus(registrationParams2, list);
    }

    @Override
    public final void onRegistrationFailed(String str, String str2, String str3) {
    }

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onOptionsChanged(boolean z, boolean z2, boolean z3) {
    }

    @Override
    public final void openCasino(String str, boolean z, String str2, boolean z2) {
        // Needs registrationParams to be set; the third argument is true only when str is null.
        startActivity(StartPlayingActivity.createIntent(getContext(), this.registrationParams.getUsr(), str == null));
    }

    @Override
    public final void showWarning(String str) {
        showSnackbar(str, 0);
    }

    @Override
    public final void loginWithCredentials(String str, String str2) {
        // Both credentials are set on the login presenter first, then login is started with null,
        // the string password and true.
        this.loginPresenter.setUsername(str);
        this.loginPresenter.setPassword(str2);
        this.loginPresenter.login(null, "password", true);
    }

    @Override
    public final void openStartPlayingForUser(String str) {
        // Unlike openCasino, this takes the user from the argument and always passes true.
        startActivity(StartPlayingActivity.createIntent(getContext(), str, true));
    }

    /** Brings the three fields' highlights (ID, phone, code) up to date. */
    public final void updateRadioHovers() {
        updateIdFieldState();
        updatePhoneFieldState();
        updateCodeFieldState();
    }

    // Derives four highlight flags from the error's visibility (z2), the field's focus and its
    // text. The container and hint are pressed while the error is visible. The container is
    // hovered only when the field has focus and no error shows. The hint is hovered when no error
    // shows and the field is focused or holds non-blank text. Example: no error, unfocused, text
    // 123 gives a container neither pressed nor hovered, and a hovered hint.
    public final void updateIdFieldState() {
        boolean z = true;
        // A visibility of 0 is View.VISIBLE, so both INVISIBLE and GONE count as no error.
        boolean z2 = this.binding.tvZaIdOrPassportErr.getVisibility() == 0;
        this.binding.clZaIdOrPassport.setPressed(z2);
        RegistrationZaBinding registrationZaBinding = this.binding;
        registrationZaBinding.clZaIdOrPassport.setHovered(!z2 && registrationZaBinding.etZaIdOrPassport.hasFocus());
        this.binding.tvInputHintZaIdOrPassport.setPressed(z2);
        RegistrationZaBinding registrationZaBinding2 = this.binding;
        TextView hintView = registrationZaBinding2.tvInputHintZaIdOrPassport;
        // Clears z when the error is shown, or when the field is both unfocused and blank; in the
        // example above, neither holds, so z stays true.
        if (z2 || (!registrationZaBinding2.etZaIdOrPassport.hasFocus() && !ValueUtils.isNotBlank(this.binding.etZaIdOrPassport.getTxt()))) {
            z = false;
        }
        hintView.setHovered(z);
    }

    @Override
    public final void showIdOrPassportError(int i) {
        // The field gets focus first; the refresh at the end then sees both that focus and the
        // now-visible error.
        focusAndShowKeyboard(this.binding.etZaIdOrPassport);
        this.binding.tvZaIdOrPassportErr.setVisibility(View.VISIBLE);
        this.binding.tvZaIdOrPassportErr.setText(getString(i));
        updateIdFieldState();
    }

    @Override
    public final void onStepChanged(int i) {
    }

    @Override
    public final void onStepDone() {
        updateIdFieldState();
        updatePhoneFieldState();
        updateCodeFieldState();
    }

    // Follows the same rules as updateIdFieldState, applied to the phone container, hint, field
    // and error text.
    public final void updatePhoneFieldState() {
        boolean z = true;
        boolean z2 = this.binding.tvPhoneErr.getVisibility() == 0;
        this.binding.clInputPhone.setPressed(z2);
        RegistrationZaBinding registrationZaBinding = this.binding;
        registrationZaBinding.clInputPhone.setHovered(!z2 && registrationZaBinding.etPhone.hasFocus());
        this.binding.tvInputHintPhone.setPressed(z2);
        RegistrationZaBinding registrationZaBinding2 = this.binding;
        TextView hintView = registrationZaBinding2.tvInputHintPhone;
        if (z2 || (!registrationZaBinding2.etPhone.hasFocus() && !ValueUtils.isNotBlank(this.binding.etPhone.getTxt()))) {
            z = false;
        }
        hintView.setHovered(z);
    }

    @Override
    public final void showIdNumberError(int i) {
        // Does exactly what showIdOrPassportError does, on the same field and error text; only the
        // entry point differs.
        focusAndShowKeyboard(this.binding.etZaIdOrPassport);
        this.binding.tvZaIdOrPassportErr.setVisibility(View.VISIBLE);
        this.binding.tvZaIdOrPassportErr.setText(getString(i));
        updateIdFieldState();
    }

    @Override
    public final void showPhoneError(int i) {
        // Same order as the ID error: focus the field, show and fill the error, then refresh so
        // the pressed state takes effect.
        focusAndShowKeyboard(this.binding.etPhone);
        this.binding.tvPhoneErr.setVisibility(View.VISIBLE);
        this.binding.tvPhoneErr.setText(getString(i));
        updatePhoneFieldState();
    }

    // Fills the shared error view that showPhoneIdMismatchError also fills, differing only in the
    // title string; hideErrorBanner hides it again.
    @Override
    public final void showRegaError(String str) {
        ((TextView) this.binding.vError.n).setText(getString(StringRes.rega_err_title));
        ((TextView) this.binding.vError.o).setText(str);
        ((RelativeLayout) this.binding.vError.m).setVisibility(View.VISIBLE);
    }

    // The refresh must follow setVisibility(View.VISIBLE), because it decides the pressed state from the
    // error's visibility.
    @Override
    public final void showCodeError(int i) {
        focusAndShowKeyboard(this.binding.etCode);
        this.binding.tvCodeErr.setVisibility(View.VISIBLE);
        this.binding.tvCodeErr.setText(getString(i));
        updateCodeFieldState();
    }

    // Follows the same rules as updateIdFieldState, applied to the code container, hint, field and
    // error text.
    public final void updateCodeFieldState() {
        boolean z = true;
        boolean z2 = this.binding.tvCodeErr.getVisibility() == 0;
        this.binding.clRegaCode.setPressed(z2);
        RegistrationZaBinding registrationZaBinding = this.binding;
        registrationZaBinding.clRegaCode.setHovered(!z2 && registrationZaBinding.etCode.hasFocus());
        this.binding.tvInputHintRegaCode.setPressed(z2);
        RegistrationZaBinding registrationZaBinding2 = this.binding;
        TextView hintView = registrationZaBinding2.tvInputHintRegaCode;
        if (z2 || (!registrationZaBinding2.etCode.hasFocus() && !ValueUtils.isNotBlank(this.binding.etCode.getTxt()))) {
            z = false;
        }
        hintView.setHovered(z);
    }

    @Override
    public final void onEmptyAction() {
    }

    @Override
    public final void onLoginDetails(String str, String str2) {
    }

    @Override
    public final void showCustomerCareError(String str) {
        // hideErrorBanner and showCustomerCareState also set this block's visibility; this method
        // alone sets its message.
        this.binding.llCustomerCareErr.setVisibility(View.VISIBLE);
        this.binding.tvCustomerCareErr.setText(str);
    }

    // Hides the shared error view and the customer-care block together.
    public final void hideErrorBanner() {
        ((RelativeLayout) this.binding.vError.m).setVisibility(View.GONE);
        this.binding.llCustomerCareErr.setVisibility(View.GONE);
    }

    @Override
    public final void showPhoneIdMismatchError(String str) {
        ((TextView) this.binding.vError.n).setText(getString(StringRes.err_phone_id_not_match_title));
        ((TextView) this.binding.vError.o).setText(str);
        ((RelativeLayout) this.binding.vError.m).setVisibility(View.VISIBLE);
    }

    public final void focusAndShowKeyboard(SettingsEditText settingsEditText) {
        // Without an explicit field, fall back to the ID/passport field or the code field.
        if (settingsEditText == null) {
            RegistrationZaBinding registrationZaBinding = this.binding;
            SettingsEditText settingsEditText2 = registrationZaBinding.etZaIdOrPassport;
            settingsEditText = settingsEditText2.editable ? settingsEditText2 : registrationZaBinding.etCode;
        }
        // Hiding and then showing the field leaves it visible even if it was hidden before, so the
        // focus request below can succeed.
        settingsEditText.setVisibility(View.GONE);
        settingsEditText.setVisibility(View.VISIBLE);
        settingsEditText.requestFocus();
        settingsEditText.performClick();
        // getActivity() must be non-null here; the keyboard runnable is posted on the field with a
        // 200 ms delay, so it runs after the focus request and click above.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        settingsEditText.postDelayed(new ShowKeyboardRunnable(inputMethodManager, settingsEditText, 1), 200L);
    }

    @Override
    public final void showSnackbar(String str) {
        // No snackbar is shown when parentLayout is null.
        FrameLayout parentLayout = this.parentLayout;
        if (parentLayout != null) {
            Snackbar snackbar = p_2.make(parentLayout, str, -2);
            snackbar.setAction(StringIds.action_dismiss, new SnackbarClickListener(snackbar, 1));
            snackbar.show();
        }
    }

    // The resend area has three states: hideResendViews hides everything, showResendOptions shows
    // the forgot and request links, and showResendCountdown shows only the code-sent notice.
    public final void hideResendViews() {
        this.binding.tvForgotRegaCode.setVisibility(View.GONE);
        this.binding.tvRequestRegaCode.setVisibility(View.GONE);
        this.binding.llRegaCodeSent.setVisibility(View.GONE);
    }

    public final void showResendOptions() {
        this.binding.tvForgotRegaCode.setVisibility(View.VISIBLE);
        this.binding.tvRequestRegaCode.setVisibility(View.VISIBLE);
        this.binding.llRegaCodeSent.setVisibility(View.GONE);
    }

    public final void startSmsRetriever() {
        // Runs only with an attached activity, which must be a RegistrationZAActivity; the
        // retriever task gets shared success and failure listeners.
        if (getActivity() != null) {
            RegistrationZAActivity activity = (RegistrationZAActivity) getActivity();
            // Each start replaces smsClient with a new helper; onDestroy drops it.
            this.smsClient = new SmsRetrieverHelper(activity);
            PendingTask task = this.smsClient.startRetriever();
            task.addSuccessListener(SmsRetrieverCallbacks.SUCCESS_LISTENER);
            task.addFailureListener(SmsRetrieverCallbacks.FAILURE_LISTENER);
        }
    }

    @Override
    public final void showCustomerCareState() {
        // The resend links and notice are hidden before the customer-care block is shown.
        hideResendViews();
        this.binding.llCustomerCareErr.setVisibility(View.VISIBLE);
    }

    @Override
    public final void startResendCountdown() {
        showResendCountdown();
    }

    public final void showResendCountdown() {
        this.binding.tvForgotRegaCode.setVisibility(View.GONE);
        this.binding.tvRequestRegaCode.setVisibility(View.GONE);
        this.binding.llRegaCodeSent.setVisibility(View.VISIBLE);
        // The resend options come back after 20 seconds.
        this.resendHandler = new Handler();
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread
        // such as the main thread. Earlier posts are not removed, so two quick calls give two
        // restores, each 20 s after its own call.
        this.resendHandler.postDelayed(new DelayedResendRunnable(this, 1), 20000L);
    }

    @Override
    public final void showCustomerCareContacts(String str, String str2) {
        // Sets phone, then email; whether they are seen depends on the customer-care block's
        // visibility, which the methods above control.
        this.binding.tvCustomerPhone.setText(str);
        this.binding.tvCustomerEmail.setText(str2);
    }
}
