/*
 * Checks the IoM registration account form on the device, then sends it to the server and routes
 * the outcome to the view. submit runs every check and reports each failure through its own view
 * method before stopping, so the form can show all field errors at once. Only fully valid input
 * builds RegistrationIoMParams and calls registerStep1IoM. Success logs an analytics event and
 * passes the params on; failure goes through showRefusal.
 */
package registrationflow;

import android.util.Patterns;

import com.evtario.sportpesa.authmodule.data.params.RegistrationIoMParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Locale;

import app.App;
import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.flows.LoginParams;
import app.ui3.ValueUtils;
import mvp.BasePresenter;
import navigation.Navigator;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * The account step of the IoM registration: checks the username, password, phone number, email
 * and country, lets the server check that the account is free, and hands the data to the personal
 * details step.
 */
public class RegistrationPresenter extends BasePresenter<FormView> {
    /** The server's code for a username or email already in use. */
    public static final int ERR_ALREADY_REGISTERED = 1006;

    public AuthRepository repository;
    public Navigator analytics;

    /**
     * Both dependencies come from the application's component, which must exist before a presenter
     * is built.
     */
    public RegistrationPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }

    /** phone is the international number without "+"; phoneValid says whether it parsed as valid. */
    public final void submit(String username, String password, String phone, String email, boolean phoneValid,
            String countryCode) {
        boolean valid = true;
        if (!ValueUtils.isNotBlank(username)) {
            viewState.showSecondaryError(StringRes.field_required);
            valid = false;
        } else if (!username.trim().matches("[A-Za-z0-9_.]{4,20}")) {
            viewState.showSecondaryError(StringRes.err_username_invalid);
            valid = false;
        }
        // checkPwd returns 0 for an acceptable password and otherwise the message resource to
        // show.
        int pwdError = LoginParams.checkPwd(password);
        if (pwdError != 0) {
            viewState.showTertiaryError(pwdError);
            valid = false;
        }
        if (!ValueUtils.isNotBlank(email) || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            // A blank email reports field_required; a non-blank one that fails the email pattern
            // reports err_email_invalid.
            viewState.showErrorMessage(ValueUtils.isNotBlank(email) ? StringRes.err_email_invalid : StringRes.field_required);
            valid = false;
        }
        if (!phoneValid) {
            viewState.showPhoneError();
            valid = false;
        }
        // A missing country is reported through showDobError, which is the view's
        // country-of-residence error.
        if (!ValueUtils.isNotBlank(countryCode)) {
            viewState.showDobError();
            valid = false;
        }
        if (!valid) {
            return;
        }
        final RegistrationIoMParams params = new RegistrationIoMParams();
        params.setUsr(username.trim());
        // The trimmed username fills both username fields; the language is the device's, for
        // example "en".
        params.setUsername(username.trim());
        params.setPwd(password);
        params.setLang(Locale.getDefault().getLanguage());
        params.setPhone(phone);
        params.setMail(email.trim());
        params.setCountry(countryCode);
        subscriptions.add(repository.api.registerStep1IoM(params)
                .f(sl.a_2.a())
                .d(gl.a_2.a())
                .e(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showRefusal(e);
                    }

                    @Override
                    public void onNext(Object response) {
                        analytics.logEvent("step1_account");
                        viewState.applyCountryRules(params);
                    }
                }));
    }

    public final void showRefusal(Throwable e) {
        int code = -1;
        if (e instanceof HttpException && ((HttpException) e).response() != null
                && ((HttpException) e).response().errorBody() != null) {
            try {
                // The error body is read once as text and parsed. A body that is not a JSON
                // object, or a returnCode that is not a number, lands in the catch and leaves the
                // code at -1.
                JsonObject body = new Gson().fromJson(((HttpException) e).response().errorBody().string(), JsonObject.class);
                code = body.has("returnCode") ? body.get("returnCode").getAsInt() : -1;
            } catch (Exception parseError) {
                code = -1;
            }
        }
        // Only 1006 gets its own message: {"returnCode":1006} shows err_already_registered, while
        // any other code, a network error or a missing body shows try_again, all under the
        // username.
        viewState.showSecondaryError(code == ERR_ALREADY_REGISTERED ? StringRes.err_already_registered : StringRes.try_again);
    }
}
