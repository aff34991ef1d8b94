/*
 * Drives the registration-code confirmation page: it binds the layout's views into a MainBinding,
 * shows code errors, field errors and customer-care contacts, and runs SMS retrieval for the code.
 * Each onStart replaces the SMS_RETRIEVED receiver, which is guarded by a sender permission, and
 * starts a new retriever task. Resend steps share one lazily created Handler, each posted 20 s
 * ahead, and onDestroy clears that Handler, the permission launcher and the receiver. The
 * attaching activity must be a SecondaryStepFragment, and showRegistrationData further needs it to
 * be a RegistrationActivity. The binding is built in onCreateView, and later callbacks use it.
 */
package app.registration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.w_2;

import com.evtario.sportpesa.authmodule.R;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;
import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;
import com.evtario.sportpesa.commonmodule.utils.SMSReceiver;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import java.util.List;

import account.edit.ResultHandler;
import app.config3.CountryConfig;
import app.conversation.EditorActionListener;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import app.ui.list.BaseLayoutFragment;
import compat.ColorUtils;
import bindings.MainBinding;
import d.ResultContract;
import app.registration.ResultCallback2;
import f5.SmsRetrieverTask;
import views.ViewFinder;
import n4.SmsRetrieverHelper;
import session.events.OtpPresenter;
import session.events.OtpView;
import session.events.SocialRegistrationPresenter;
import session.events.SocialRegistrationView;

@SuppressLint("NonConstantResourceId")
public class RegaCodeConfirmFragment
        extends BaseLayoutFragment
        implements SocialRegistrationView, LoginView, OtpView {

    /**
     * Request code passed with the READ_SMS and RECEIVE_SMS permission request in
     * onActivityCreated.
     */
    public static final int REQUEST_CODE_SMS = 0;

    /**
     * Null until startResendTimer or showResendCountdown first needs it. onDestroy and the
     * previous button in RegistrationClickListener drop every callback still pending on it.
     */
    public Handler handler;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult before the
     * fragment is created. It is unregistered in onDestroy.
     */
    public ActivityResultLauncher permissionLauncher;

    public MainBinding binding;
    /**
     * Error banner bound in onCreateView. Its n, o and m fields are used as the title text, the
     * body text and the container that is made visible.
     */
    public w_2 errorBinding;

    /**
     * Taken from the Context in onAttach. showRegistrationData casts it on to
     * RegistrationActivity.
     */
    public SecondaryStepFragment host;

    /** The value the merged SMS callbacks (ResultCallback2) read for this screen. */
    public static final int DEFAULT_VALUE = 0;
    public SocialRegistrationPresenter presenter;
    public OtpPresenter otpPresenter;
    /**
     * Null while no registration data is stored. startResendTimer uses it to choose between
     * showing the resend button at once or after a delay. The previous button in
     * RegistrationClickListener resets it to null.
     */
    public RegistrationParams registrationParams;
    public LoginPresenter signInPresenter;

    /**
     * Replaced on every start by startSmsRetriever and set to null in onDestroy.
     */
    public SmsRetrieverHelper smsRetrieverClient;
    /**
     * Holds the currently registered receiver, or null, so unregisterSmsReceiver knows whether
     * there is anything to release.
     */
    public SMSReceiver smsReceiver;

    public RegaCodeConfirmFragment() {
        permissionLauncher = registerForActivityResult(new ResultContract(),
                new ResultHandler(this, 5));
    }

    @Override
    public void onVerificationFailed(String title, String msg, String colMsg) {
    }

    @Override
    public void onSmsReceived(String phoneNumber, String otpCode) {

    }

    @Override
    public void onRegistrationResult(String title, String msg, String trackingKey, String trackingValue) {
    }

    @Override
    public void onPasswordHint(int hint) {
    }

    @Override
    public void onCodeExpired() {

    }

    @Override
    public void onRetryCount(int noOfTimesNthetryDiffers) {

    }

    /**
     * Shows the given error message.
     *
     * @param message error message
     */
    @Override
    public void showMessage(String message) {
        // Shows contentLayout with the message in titleText. showErrorState reveals the same
        // layout.
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(message);
    }

    /**
     * Shows the customer care contact details.
     *
     * @param email email address
     * @param phone phone number
     */
    @Override
    public void showContactInfo(String email, String phone) {
        ((TextView) binding.footerText).setText(email);
        binding.subtitleText.setText(phone);
    }

    @Override
    public void closeScreen() {
        // getActivity is null once the fragment is detached, so calling this while detached throws
        // a NullPointerException.
        getActivity().finish();
    }

    @Override
    public void onResendTimeout() {
        // A resend timeout swaps the resend controls for the countdown row and schedules the next
        // step 20 s later.
        showResendCountdown();
    }

    @Override
    public void onFieldsValidated(boolean isPassEmpty, boolean isOtpEmpty, boolean isPhoneEmpty) {

    }

    /**
     * Fills the banner with a fixed title and the given text, then shows it. The next button in
     * RegistrationClickListener hides it again before a new attempt.
     */
    @Override
    public void showRegaError(String data) {
        ((TextView) errorBinding.n).setText(getString(R.string.rega_err_title));
        ((TextView) errorBinding.o).setText(data);

        ((RelativeLayout) errorBinding.m).setVisibility(View.VISIBLE);
    }

    @Override
    public void showPhoneIdMismatchError() {
        ((TextView) errorBinding.n).setText(getString(R.string.err_phone_id_not_match_title));
        ((TextView) errorBinding.o).setText(getString(R.string.err_phone_id_not_match_desc));

        ((RelativeLayout) errorBinding.m).setVisibility(View.VISIBLE);
    }

    @Override
    public void showIdMismatchMessage(String message) {
        ((TextView) errorBinding.n).setText(getString(R.string.err_phone_id_not_match_title));
        ((TextView) errorBinding.o).setText(message);

        ((RelativeLayout) errorBinding.m).setVisibility(View.VISIBLE);
    }

    /**
     * Hides both resend text views and the countdown row, leaving no resend control visible.
     */
    public final void hideErrorViews() {
        ((TextView) binding.fieldsFrame).setVisibility(View.GONE);
        ((TextView) binding.extraView).setVisibility(View.GONE);
        ((LinearLayout) binding.secondRow).setVisibility(View.GONE);
    }

    @Override
    public void showErrorState() {
        // The resend controls are hidden first, so only the content layout with its message
        // remains.
        hideErrorViews();
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openCasino(String passMsg, boolean autologin, String username, boolean _link) {
        // Opens the success screen with the register title and the start text, whatever arguments
        // are passed.
        startActivity(SuccessfullySetActivity.createIntent(getContext(), R.string.title_register, R.string.now_u_can_start));
    }

    public final void contactCustomerCare(TextView txtCustomerCare) {
        // Picks the action by the view's id. The phone view opens the dialer with its text as a
        // tel: number, and the email view opens a chooser for a mailto: intent. Any other id does
        // nothing.
        if (txtCustomerCare.getId() == R.id.tv_customer_phone) {
            // Uri.fromParts escapes the text as the scheme-specific part, so spaces or symbols in
            // the number do not break the URI.
            Uri number = Uri.fromParts("tel", txtCustomerCare.getText().toString(), null);
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            // startActivity throws ActivityNotFoundException if no app handles ACTION_DIAL.
            startActivity(callIntent);
        } else if (txtCustomerCare.getId() == R.id.tv_customer_email) {
            Intent dialIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", txtCustomerCare.getText().toString(), null));
            // The chooser is titled with label_customer_care and lets the user pick which mail app
            // handles the mailto: intent.
            startActivity(Intent.createChooser(dialIntent, getString(R.string.label_customer_care)));
        }
    }

    @Override
    public void onStart() {
        // Runs on every start: the previous receiver is unregistered, then a new receiver and a new
        // retriever client are created and registered.
        super.onStart();
        registerSmsReceiver();
        startSmsRetriever();
    }

    public final void startResendTimer() {
        // Runs only for South Africa. Elsewhere nothing is shown or scheduled here.
        if (CountryConfig.isSouthAfrica()) {
            ((TextView) errorBinding.n).setVisibility(View.VISIBLE);
            // Without stored params, the resend button shows at once. With params, both resend
            // texts are hidden and DelayedRunnable type 0 runs after 20000 ms, which is 20 s.
            if (registrationParams == null) {
                showResendButton();
            } else {
                ((TextView) binding.fieldsFrame).setVisibility(View.GONE);
                ((TextView) binding.extraView).setVisibility(View.GONE);

                // One handler holds every resend delay, so clearing the field removes them all.
                // Handler() uses the current thread's Looper, so this must run on a Looper thread.
                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(new DelayedRunnable(this, 0), 20000L);
            }
        }
    }

    /**
     * Shows both resend text views and hides the countdown row, the reverse of
     * showResendCountdown's view changes.
     */
    public final void showResendButton() {
        ((TextView) binding.fieldsFrame).setVisibility(View.VISIBLE);
        ((TextView) binding.extraView).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.secondRow).setVisibility(View.GONE);
    }

    public final void showResendCountdown() {
        ((TextView) binding.fieldsFrame).setVisibility(View.GONE);
        ((TextView) binding.extraView).setVisibility(View.GONE);
        ((LinearLayout) binding.secondRow).setVisibility(View.VISIBLE);

        // start countdown
        if (handler == null) {
            handler = new Handler();
        }
        // Every call adds another runnable and earlier pending ones are kept, so repeated timeouts
        // can queue several. Each runs 20 s after its own post.
        handler.postDelayed(new DelayedRunnable(this, 1), 20000L);
    }

    public final void startSmsRetriever() {
        // Needs an attached activity. When the fragment is detached, the previous
        // smsRetrieverClient is left as it was.
        if (getActivity() != null) {
            smsRetrieverClient = new SmsRetrieverHelper(getActivity());
            SmsRetrieverTask task = smsRetrieverClient.getClient();
            // The app hash and the mode are both set from the same MODE_DEFAULT constant.
            task.setAppHash(ResultCallback2.MODE_DEFAULT);
            task.setMode(ResultCallback2.MODE_DEFAULT);
        }
    }

    /**
     * Any earlier receiver is released first, so while the fragment is attached, repeated starts
     * replace the receiver rather than adding another.
     */
    public final void registerSmsReceiver() {
        unregisterSmsReceiver();
        smsReceiver = new SMSReceiver();
        // The listener is set before registration, so the receiver already has it when the first
        // broadcast arrives.
        smsReceiver.otpListener = new IntentResultListener(this);
        // Only SMS_RETRIEVED broadcasts match. The permission argument of registerReceiver limits
        // senders to holders of the Play services SEND permission.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        if (getActivity() != null) {
            requireActivity().registerReceiver(smsReceiver, intentFilter,
                    "com.google.android.gms.auth.api.phone.permission.SEND", null);
        }
    }

    // LifecycleFragment.onStop is final, so the receiver is released before the next one is
    // registered, and in onDestroy.
    public final void unregisterSmsReceiver() {
        // Skips the platform call when nothing is registered or the fragment is detached, but the
        // reference is dropped in every case.
        if (smsReceiver != null && getActivity() != null) {
            requireActivity().unregisterReceiver(smsReceiver);
        }
        smsReceiver = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending resend runnable so none runs against the destroyed view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // After unregister, the launcher can no longer be launched and its callback is released.
        permissionLauncher.unregister();
        smsRetrieverClient = null;
        unregisterSmsReceiver();
    }

    /**
     * binding.phoneField holds the ID number input, which is how RegistrationClickListener reads
     * it.
     */
    @Override
    public void showIdNumberError(int error) {
        ((SettingsEditText) binding.phoneField).setError(getString(error));
    }

    /**
     * binding.passwordField holds the phone number that RegistrationClickListener reads as the
     * user.
     */
    @Override
    public void showPhoneError(int error) {
        ((SettingsEditText) binding.passwordField).setError(getString(error));
    }

    /**
     * binding.emailField holds the code that RegistrationClickListener reads as the OTP.
     */
    @Override
    public void showPasswordError(int error) {
        ((SettingsEditText) binding.emailField).setError(getString(error));
    }

    @Override
    public void signIn(String rfkNumber, String password) {
        // Username and password are set first, so they are in place when login runs.
        signInPresenter.setUsername(rfkNumber);
        signInPresenter.setPassword(password);
        signInPresenter.login(null, "password", true);
    }

    @Override
    public void showRegistrationData(RegistrationParams params, List idNumbers) {
        // A host that is not a RegistrationActivity throws ClassCastException here.
        RegistrationActivity registrationActivity = (RegistrationActivity) host;
        VerifyIdFragment idNumberSelectFragment = registrationActivity.idFragment;
        // A non-null list must hold at least three entries, one for each ID choice that
        // VerifyIdFragment's radio buttons select. With null, the texts and the presenter's params
        // are left unchanged and only the page moves to 2.
        if (idNumbers != null) {
            idNumberSelectFragment.binding.preVerifiedText.setText((CharSequence) idNumbers.get(0));
            idNumberSelectFragment.binding.titleText.setText((CharSequence) idNumbers.get(1));
            idNumberSelectFragment.binding.verifiedText.setText((CharSequence) idNumbers.get(2));
            idNumberSelectFragment.presenter.params = params;
        }

        ((ViewPagerNonSwipeable) registrationActivity.binding.pageHolder).setCurrentItem(2);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_rega_code_confirm;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates with the fragment's own inflater and no parent, so the root is created detached
        // and its layout params are not resolved against container.
        View view = getLayoutInflater().inflate(R.layout.fragment_rega_code_confirm, null, false);
        // Bind all required views; the id of the first missing one is reported below
        int id = R.id.et_code;
        SettingsEditText etCode = (SettingsEditText) ViewFinder.findView(view, id);
        if (etCode != null) {
            id = R.id.et_id_number;
            SettingsEditText etIdNumber = (SettingsEditText) ViewFinder.findView(view, id);
            if (etIdNumber != null) {
                id = R.id.et_phone;
                SettingsEditText etPhone = (SettingsEditText) ViewFinder.findView(view, id);
                if (etPhone != null) {
                    // The root itself is cast, so the layout's root element must be a FrameLayout.
                    FrameLayout rootLayout = (FrameLayout) view;
                    id = R.id.ll_customer_care_err;
                    LinearLayout llCustomerCareErr = (LinearLayout) ViewFinder.findView(view, id);
                    if (llCustomerCareErr != null) {
                        id = R.id.ll_id_number;
                        LinearLayout llIdNumber = (LinearLayout) ViewFinder.findView(view, id);
                        if (llIdNumber != null) {
                            id = R.id.ll_rega_code_sent;
                            LinearLayout llRegaCodeSent = (LinearLayout) ViewFinder.findView(view, id);
                            if (llRegaCodeSent != null) {
                                id = R.id.tv_customer_care_err;
                                TextView tvCustomerCareErr = (TextView) ViewFinder.findView(view, id);
                                if (tvCustomerCareErr != null) {
                                    id = R.id.tv_customer_email;
                                    TextView tvCustomerEmail = (TextView) ViewFinder.findView(view, id);
                                    if (tvCustomerEmail != null) {
                                        id = R.id.tv_customer_phone;
                                        TextView tvCustomerPhone = (TextView) ViewFinder.findView(view, id);
                                        if (tvCustomerPhone != null) {
                                            id = R.id.tv_forgot_rega_code;
                                            TextView tvForgotRegaCode = (TextView) ViewFinder.findView(view, id);
                                            if (tvForgotRegaCode != null) {
                                                id = R.id.tv_rega_code_sent;
                                                TextView tvRegaCodeSent = (TextView) ViewFinder.findView(view, id);
                                                if (tvRegaCodeSent != null) {
                                                    id = R.id.tv_request_rega_code;
                                                    TextView tvRequestRegaCode = (TextView) ViewFinder.findView(view, id);
                                                    if (tvRequestRegaCode != null) {
                                                        id = R.id.tv_u_will_receive;
                                                        TextView tvUWillReceive = (TextView) ViewFinder.findView(view, id);
                                                        if (tvUWillReceive != null) {
                                                            id = R.id.v_error;
                                                            View errorView = ViewFinder.findView(view, id);
                                                            if (errorView != null) {
                                                                w_2 errorLayout = w_2.b(errorView);
                                                                id = R.id.v_separator_id_number;
                                                                View separatorIdNumber = ViewFinder.findView(view, id);
                                                                if (separatorIdNumber != null) {
                                                                    // Arguments must follow MainBinding's constructor
                                                                    // order. rootLayout fills both the frame slot and
                                                                    // the root slot.
                                                                    binding = new MainBinding(rootLayout, etCode, etIdNumber,
                                                                            etPhone, rootLayout, llCustomerCareErr, llIdNumber,
                                                                            llRegaCodeSent, tvCustomerCareErr, tvCustomerEmail,
                                                                            tvCustomerPhone, tvForgotRegaCode, tvRegaCodeSent,
                                                                            tvRequestRegaCode, tvUWillReceive, errorLayout,
                                                                            separatorIdNumber);

                                                                    // The error banner is the one bound from the layout.
                                                                    errorBinding = errorLayout;

                                                                    return binding.getFrame();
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
        // id still holds the last id looked up. For example, if et_phone is absent, id is
        // R.id.et_phone and the message names it. getResourceName throws
        // Resources.NotFoundException for an id without a name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a SecondaryStepFragment makes attach fail with ClassCastException.
        host = (SecondaryStepFragment) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LinearLayout) binding.linkRow).setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        // The link row and the divider follow the same country check, so they are shown or hidden
        // together.
        binding.dividerView.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        // Runs after onCreateView has built binding and errorBinding, both of which
        // startResendTimer uses.
        startResendTimer();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Request the SMS permissions if they are not granted
        if (ColorUtils.checkSelfPermission(getContext(), android.Manifest.permission.READ_SMS) !=
                PackageManager.PERMISSION_GRANTED ||
                ColorUtils.checkSelfPermission(getContext(), android.Manifest.permission.RECEIVE_SMS) !=
                        PackageManager.PERMISSION_GRANTED) {
            // Both permissions are requested together when either one is missing, on the activity
            // with REQUEST_CODE_SMS.
            ColorUtils.requestPermissions(getActivity(), new String[]{
                    android.Manifest.permission.READ_SMS,
                    android.Manifest.permission.RECEIVE_SMS,
            }, REQUEST_CODE_SMS);
        }

        ((TextView) binding.footerText).setOnClickListener(new ActionClickListener(this, 0));
        // ActionClickListener types 0, 1 and 2 go on the email text, the phone text and the resend
        // view.
        binding.subtitleText.setOnClickListener(new ActionClickListener(this, 1));
        ((TextView) binding.extraView).setOnClickListener(new ActionClickListener(this, 2));
        ((SettingsEditText) binding.emailField).setOnEditorActionListener(new EditorActionListener(this, 10));
    }
}
