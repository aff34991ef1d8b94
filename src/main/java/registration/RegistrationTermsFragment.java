/*
 * Registration step where the user accepts the terms and the privacy policy before the first
 * registration request is sent. onCreateView binds the layout's buttons, checkbox and text view.
 * onViewCreated restores saved fields, asks for SMS permissions when OTP registration is on, and
 * builds the country-specific consent text with clickable spans. onViewClicked either ticks the
 * checkbox or copies the collected details into the presenter's params and starts registerStep1;
 * the presenter then calls back through the RegistrationView and LoginView methods, which hand off
 * to the RegistrationHost activity or open StartPlayingActivity.
 */
package registration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.w_2;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.ui.list.BaseLayoutFragment;
import app.flows.CallbackSubscriber;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import app.resources2.ColorRes;
import app.config3.CountryConfig;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;

import compat.ColorUtils;
import views.ViewFinder;
import ne.RegistrationCallback;
import app.registration.RegistrationFlowPresenter;
import ne.RegistrationView;

@SuppressLint("NonConstantResourceId")
public class RegistrationTermsFragment extends BaseLayoutFragment implements RegistrationView, LoginView {

    /**
     * Request code sent with the SMS permission request.
     */
    private static final int FRAGMENT_REQUEST_PERMISSION = 0;

    /**
     * fieldValidator and presenter are read without null checks, so both must be set before
     * onViewCreated and the click handlers run.
     */
    public LoginPresenter fieldValidator;
    public RegistrationFlowPresenter presenter;

    public w_2 binding;
    /**
     * Set in onAttach. While it is null, proceedWithRegistration skips the hand-off.
     */
    public RegistrationHost host;
    /** Opens the pages the terms text links to (LinkSpan). */
    public final TermsLinkOpener callback = new TermsLinkOpener(this);
    /**
     * These details, together with savedFlag, survive recreation through matching Bundle keys.
     * onViewClicked copies them into presenter.params.
     */
    public String username, password, idNumber, referralCode;
    public boolean savedFlag;

    @Override
    public int getLayoutResId() {
        return LayoutRes.fragment_rega_tc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent. The root must be a FrameLayout because it is cast to one
        // below.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_rega_tc, null, false);
        // id is reassigned before each lookup, so when a lookup returns null the code falls
        // through with id naming the missing view, and the exception below reports that view's
        // resource name.
        int id = IdRes.btn_accept_tc;
        Button btnAcceptTc = (Button) ViewFinder.findChildViewById(view, id);
        if (btnAcceptTc != null) {
            id = IdRes.btn_complete;
            Button btnComplete = (Button) ViewFinder.findChildViewById(view, id);
            if (btnComplete != null) {
                id = IdRes.cb_tc;
                CheckBox cbTc = (CheckBox) ViewFinder.findChildViewById(view, id);
                if (cbTc != null) {
                    FrameLayout root = (FrameLayout) view;
                    id = IdRes.tv_tc;
                    TextView tvTc = (TextView) ViewFinder.findChildViewById(view, id);
                    if (tvTc != null) {
                        // The FrameLayout root is passed twice. The two buttons get
                        // ViewClickListener instances with selectors 0 and 1.
                        binding = new w_2(root, btnAcceptTc, btnComplete, cbTc, root, tvTc, 7);
                        ((Button) binding.k).setOnClickListener(new ViewClickListener(this, 0));
                        ((Button) binding.l).setOnClickListener(new ViewClickListener(this, 1));
                        return binding.h();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only keys that are present are restored, so a field keeps its current value when its key
        // is missing. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null){
            if (savedInstanceState.containsKey("kusername"))
                username = savedInstanceState.getString("kusername");
            if (savedInstanceState.containsKey("title"))
                password = savedInstanceState.getString("title");
            if (savedInstanceState.containsKey("id"))
                idNumber = savedInstanceState.getString("id");
            if (savedInstanceState.containsKey("any_bool"))
                savedFlag = savedInstanceState.getBoolean("any_bool");
            if (savedInstanceState.containsKey("aid"))
                referralCode = savedInstanceState.getString("aid");
        }

        //Request SMS permissions when OTP registration is enabled
        if (presenter.config.isOtpRegistrationEnabled()) {
            // Asks for both permissions together if either one is still missing.
            if (ColorUtils.checkSelfPermission(getContext(), Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED ||
                    ColorUtils.checkSelfPermission(getContext(), Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions =
                        {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
                ColorUtils.requestPermissions(getActivity(), permissions, FRAGMENT_REQUEST_PERMISSION);
            }

        }

        LinkSpan linkSpan;

        //Build the privacy policy text with its clickable links
        String privacy_policy_age1 = getString(StringRes.privacy_policy_age1);
        String privacy_policy_age2 = getString(StringRes.privacy_policy_age2);
        String pp_cookie = getString(StringRes.pp_cookie);
        String pp_space_and_space = getString(StringRes.pp_space_and_space);
        String pp_only_privacy = getString(StringRes.label_only_privacy);
        String pp_only_policy = getString(StringRes.label_only_policy);
        String pp_of_brand_and = getString(StringRes.privacy_policies_of_sportpesa_and);
        String pp_cookie_terms = getString(StringRes.privacy_policy_age3);
        String privacy_policy_age4 = getString(StringRes.privacy_policy_age4);
        String privacy_policy_age5 = getString(StringRes.privacy_policy_age5);
        int txtColor = getResources().getColor(ColorRes.pb_horizontal_active);

        // start..stop marks the second privacy string inside the builder, and it gets link 0 for
        // every country after the branch below. For example, a 30-character first part and a
        // 12-character second give start 30 and stop 42.
        SpannableStringBuilder ssb = new SpannableStringBuilder(privacy_policy_age1);
        ssb.append(privacy_policy_age2);
        int start = privacy_policy_age1.length();
        int stop = start + privacy_policy_age2.length();

        if (CountryConfig.isKenya()) {
            ssb.append(pp_cookie_terms);
            ssb.append(privacy_policy_age4);
            ssb.append(privacy_policy_age5);

            // The three Kenya strings follow stop, so the age4 text runs from stop plus the age3
            // length to that point plus its own length. For example, stop 42, an age3 of 10
            // characters and an age4 of 15 give link 1 over 52..67.
            int pcTermsEnd = stop + pp_cookie_terms.length();
            int cookieTermsStart = pcTermsEnd;
            int cookieTermsEnd = cookieTermsStart + privacy_policy_age4.length();

            linkSpan = new LinkSpan(this, 1);
            setLinkSpan(ssb, cookieTermsStart, cookieTermsEnd, txtColor, linkSpan);

            ((Button) binding.k).setText(StringRes.action_accept_all);
            // The label is chosen by whether OTP registration is enabled.
            int completeStringId = presenter.config.isOtpRegistrationEnabled() ? StringRes.action_get_registration_code :
                    StringRes.label_complete;
            ((Button) binding.l).setText(completeStringId);
        } else if (CountryConfig.isTanzania()) {
            // Tanzania gets only the trailing text and no link other than link 0.
            ssb.append(privacy_policy_age5);

            ((Button) binding.k).setText(StringRes.accept_terms_and_conditions);
            ((Button) binding.l).setText(StringRes.label_complete);
        } else if (CountryConfig.isSouthAfrica()) {
            linkSpan = new LinkSpan(this, 2);
            ssb.append(", ");
            ssb.append(pp_cookie);
            ssb.append(pp_space_and_space);
            ssb.append(pp_only_privacy);
            ssb.append(pp_of_brand_and);
            ssb.append(pp_only_privacy);
            ssb.append(pp_only_policy);
            ssb.append(".");

            // The 2 covers the ", " appended before pp_cookie, so ppStart..ppEnd spans pp_cookie
            // exactly. For example, stop 42 and a 6-character pp_cookie give 44..50.
            int ppEnd = stop + pp_cookie.length() + 2;
            int ppStart = ppEnd - pp_cookie.length();
            // cookieStart skips the joining text to land on the first pp_only_privacy, which gets
            // link 3.
            int cookieStart = ppEnd + pp_space_and_space.length();
            int cookieEnd = cookieStart + pp_only_privacy.length();
            setLinkSpan(ssb, ppStart, ppEnd, txtColor, linkSpan);

            linkSpan = new LinkSpan(this, 3);
            setLinkSpan(ssb, cookieStart, cookieEnd, txtColor, linkSpan);

            // Adds up every appended piece up to the end of the second pp_only_privacy, which gets
            // link 4. pp_only_policy and the final full stop stay plain.
            int ppTermsEnd = stop + pp_cookie.length() + 2 + pp_space_and_space.length() +
                    pp_only_privacy.length() + pp_of_brand_and.length() +
                    pp_only_privacy.length();
            int ppTermsStart = ppTermsEnd - pp_only_privacy.length();
            linkSpan = new LinkSpan(this, 4);
            setLinkSpan(ssb, ppTermsStart, ppTermsEnd, txtColor, linkSpan);

            ((Button) binding.k).setText(StringRes.action_accept_all);
            ((Button) binding.l).setText(StringRes.action_get_registration_code);

        }

        // Applied after the country branch, so it covers start..stop for every country, including
        // countries that match none of the branches.
        linkSpan = new LinkSpan(this, 0);
        setLinkSpan(ssb, start, stop, txtColor, linkSpan);

        ((CheckBox) binding.m).setText(ssb);
        ((CheckBox) binding.m).setMovementMethod(LinkMovementMethod.getInstance());

        //Step label handed to the check change listener
        String analyticsLabel = "";
        if (CountryConfig.isTanzania())
            analyticsLabel = "step4_acceptterms";
        else if (CountryConfig.isSouthAfrica())
            analyticsLabel = "step5_acceptterms";
        else if (CountryConfig.isKenya())
            analyticsLabel = "step3_acceptterms";
        ((CheckBox) binding.m).setOnCheckedChangeListener(
                new CheckChangeListener(this, analyticsLabel));
    }

    /**
     * Puts the click span and a colour span over the same range. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge outside the link.
     */
    public void setLinkSpan(SpannableStringBuilder ssb, int start, int stop,
                            int txtColor, ClickableSpan linkSpan) {
        ssb.setSpan(linkSpan, start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(txtColor), start, stop,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void onViewClicked(View view) {
        // The accept button only ticks the checkbox. Any other clicked view is handled as the
        // submit action.
        if (view.getId() == IdRes.btn_accept_tc) {
            ((CheckBox) binding.m).setChecked(true);
        } else {
            boolean checked = ((CheckBox) binding.m).isChecked();
            presenter.params.setUsr(username);
            presenter.params.setPwd(password);
            // One checkbox drives both the over-18 flag and the terms flag.
            presenter.params.setOver18(checked);
            presenter.params.setTerms(checked);
            if (CountryConfig.isTanzania()) {
                presenter.params.setReferral(referralCode);
            }
            if (CountryConfig.isSouthAfrica()) {
                presenter.params.setIdNumber(idNumber);
                // For South Africa the password is sent again as its own confirmation.
                presenter.params.setPwdConfirm(password);
            }
            // Unchecked consent never reaches the network. Instead, the presenter's view state
            // shows the age error and a validation error tagged with the presenter's simple class
            // name.
            if (!checked) {
                ((RegistrationView) presenter.viewState).showAgeError();
                ((RegistrationView) presenter.viewState).showValidationError(RegistrationFlowPresenter.class.getSimpleName());
            } else {
                // The request uses the API version from ApiVersionDetector, and the subscription
                // is kept in presenter.subscriptions. RegistrationCallback 0 runs on subscribe and
                // 1 on termination, and CallbackSubscriber receives the result along with the
                // username.
                presenter.subscriptions.add(presenter.repository.registerStep1(ApiVersionDetector.getApiV4V2(), presenter.params)
                        .doOnSubscribe(new RegistrationCallback(presenter, 0))
                        .doOnTerminate(new RegistrationCallback(presenter, 1))
                        .subscribe(new CallbackSubscriber(presenter, username, 2)));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the hosting activity implements
        // RegistrationHost.
        host = (RegistrationHost) context;
    }

    @Override
    public void showTitle(int titleRes) {

    }

    @Override
    public void showErrorType(int type) {}

    @Override
    public void showMessage(String title, String body) {}

    @Override public void onLoginFailed() {}

    @Override
    public void proceedWithRegistration(RegistrationParams params) {
        // Only Kenya and South Africa are handed to the host. For other countries, or before
        // attach, nothing happens.
        if (host != null){
            if (CountryConfig.isKenya())
                host.registerAccount(params);
            else if (CountryConfig.isSouthAfrica())
                host.registerWithIdNumber(params);
        }
    }

    @Override
    public void showErrorAndProceed(RegistrationParams params, int code) {
        // Shows the error first, then continues with the same hand-off as proceedWithRegistration.
        showRequestError(code);
        proceedWithRegistration(params);
    }

    @Override
    public void onRegistrationDetails(String username, String password, String idNumber) {}

    @Override
    public void showAgeError() {
        // Long toast with the age error string, centred on screen.
        Toast toast = Toast.makeText(getContext(), StringRes.err_id_number_age, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void openStartPlaying() {

                // Opens StartPlayingActivity for the stored username, using the same intent that
                // openCasino builds.
                startActivity(StartPlayingActivity.createIntent(getContext(),username,
                false));


    }

    @Override
    public void showAccountDetails(String first, String second, String third, String fourth) {}

    @Override
    public void openCasino(String response, boolean isUserBlocked, String dormantLogMessage, boolean fromLogin) {
        // The response and the flags are not used; this opens the same StartPlayingActivity intent
        // as openStartPlaying.
        startActivity(StartPlayingActivity.createIntent(getContext(), username, false));
    }

    @Override
    public void updateLoginOptions(boolean blockDC, boolean age, boolean page) {

    }

    @Override
    public void validateCredentials(String username, String password) {
        // Sets the credentials on the login presenter before calling its login.
        fieldValidator.setUsername(username);
        fieldValidator.setPassword(password);
        fieldValidator.login(null, "password", true);
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[] {true, false, true, true, true};
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys here must match those read in onViewCreated; the password is stored under
        // "title".
        super.onSaveInstanceState(outState);
        outState.putString("kusername", username);
        outState.putString("title", password);
        outState.putString("id", idNumber);
        outState.putBoolean("any_bool", savedFlag);
        outState.putString("aid", referralCode);
    }
}
