package app.flows;

import android.os.Bundle;

import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.ui3.ValueUtils;
import app.App;
import mvp.BasePresenter;
import navigation.Navigator;
import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Logs the user in with a username (or phone number) and password, whether typed into the login
 * dialog, taken from the fingerprint or pattern store, or just chosen during registration or a
 * password reset. On success the session is stored, the profile is loaded and the view enters the
 * app; the server's refusals are shown on the view.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    /** Return codes of a refused login. */
    public static final int ERR_CREDENTIALS = 1;
    public static final int ERR_BLOCKED = 2;
    public static final int ERR_DORMANT = 3;
    public static final int ERR_RECREATE = 4;
    public static final int ERR_TERMS = 5;
    public static final int ERR_PASSWORD_EXPIRED = 6;

    public AuthRepository repository;
    public AppPreferences preferences;
    public SecurePreferences secureStore;
    public Navigator analytics;
    public final LoginParams params = new LoginParams();

    /** Set by the login dialog: the device can log in with a fingerprint. */
    public boolean fingerprintSupported;
    /** The credentials come from the fingerprint or pattern store and need no checks. */
    public boolean biometricLogin;
    /** The login confirms the password to turn fingerprint or pattern login on. */
    public boolean account;

    public LoginPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        preferences = (AppPreferences) App.component.preferencesProvider.get();
        secureStore = (SecurePreferences) App.component.securePreferencesProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
        // Remembered credentials are offered again on the form.
        String[] saved = preferences.getSavedCredentials();
        if (Boolean.parseBoolean(saved[0])) {
            viewState.fillCredentials(saved[1], saved[2]);
        }
    }

    public final void setUsername(String username) {
        params.setUsr(username);
    }

    public final void setPassword(String password) {
        params.setPwd(password);
    }

    public final boolean isUsernameValid() {
        return params.validateUsr() == 0;
    }

    /** A pattern is stored and turned on. */
    public final boolean isPatternAvailable() {
        return secureStore.isPatternEnabled();
    }

    public final void setBiometricLogin(boolean biometric) {
        this.biometricLogin = biometric;
    }

    public final void setPasswordConfirmation(boolean confirmation) {
        this.account = confirmation;
    }

    /**
     * remember is the remember-me box of the login dialog (null leaves the remembered credentials
     * alone); method is "password", "fingerprint" or "pattern"; afterRegistration marks the first
     * login of a new account.
     */
    public final void login(final Boolean remember, final String method, final boolean afterRegistration) {
        if (!"password".equals(method) && preferences.isLoggedIn()) {
            // Logged in already: the password of this account is confirmed to set up the quick
            // login, so the view goes on with the setup afterwards.
            account = true;
            if (!ValueUtils.isNotBlank(params.getUsr())) {
                params.setUsr(preferences.getUsername());
            }
        }
        if (!biometricLogin) {
            int error = params.validateUsr();
            if (error != 0) {
                viewState.showUsernameError(error);
                return;
            }
            error = params.validatePwd();
            if (error != 0) {
                viewState.showPasswordError(error);
                return;
            }
        }
        final String usr = params.getUsr();
        final String pwd = params.getPwd();
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        analytics.logEvent(afterRegistration ? "login_after_registration" : "login", bundle);
        subscriptions.add(repository.api.login(ApiVersionDetector.getApiVersion(), usr, pwd, method)
                .f(sl.a_2.a())
                .d(gl.a_2.a())
                .a(viewState::showLoading)
                .b(viewState::showContent)
                .e(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoginError(e, usr);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        onLoggedIn(response, usr, pwd, remember, method);
                    }
                }));
    }

    /**
     * Stores the user and what the user asked to keep, then loads the profile to finish: the
     * session is kept once the profile comes, so a failed profile load leaves the app logged out.
     */
    public final void onLoggedIn(LoginResponse response, String usr, String pwd, Boolean remember, String method) {
        preferences.saveUser(response);
        preferences.setUsername(response.getUsername() != null ? response.getUsername() : usr);
        if (response.getCurrency() != null) {
            preferences.saveCurrency(response.getCurrency());
        }
        if (remember != null) {
            preferences.setRememberMe(remember);
            preferences.setStoredUsername(usr);
            preferences.setStoredPassword(remember ? pwd : "");
        }
        if (account) {
            // The password was confirmed to turn on a quick login: keep whose it is.
            if ("fingerprint".equals(method)) {
                secureStore.setFingerprintUsername(usr);
            } else if ("pattern".equals(method)) {
                secureStore.setPatternUsername(usr);
            }
        }
        biometricLogin = false;
        subscriptions.add(repository.fetchProfile(ApiVersionDetector.getApiVersion(), response.getToken(),
                preferences.getAccountId()).doOnNext(profile -> {
                    preferences.setToken(response.getToken());
                    preferences.setAuthenticated(true);
                }).subscribe(new CallbackSubscriber(this, response.getUserId(), 0)));
    }

    /** Maps the server's answer to what the view shows. */
    public final void showLoginError(Throwable e, String usr) {
        if (!(e instanceof HttpException) || ((HttpException) e).response() == null
                || ((HttpException) e).response().errorBody() == null) {
            viewState.showPasswordError(StringRes.try_again);
            return;
        }
        int code;
        String description;
        try {
            JsonObject body = new Gson().fromJson(((HttpException) e).response().errorBody().string(), JsonObject.class);
            code = body.has("returnCode") ? body.get("returnCode").getAsInt() : -1;
            description = body.has("description") ? body.get("description").getAsString() : "";
        } catch (Exception parseError) {
            viewState.showPasswordError(StringRes.try_again);
            return;
        }
        switch (code) {
            case ERR_CREDENTIALS:
                viewState.showPasswordError(StringRes.err_login_credentials);
                break;
            case ERR_BLOCKED:
                viewState.showBlockedMessage();
                break;
            case ERR_DORMANT:
                viewState.showDormantDialog(false);
                break;
            case ERR_RECREATE:
                viewState.showDormantDialog(true);
                break;
            case ERR_TERMS:
                viewState.showDialogWithActions("", description, "", "");
                break;
            case ERR_PASSWORD_EXPIRED:
                viewState.openResetPassword(usr, StringRes.reset_pwd_title);
                break;
            default:
                viewState.showConfirmDialog("", description, "");
                viewState.showLiveChatForClass(LoginPresenter.class.getSimpleName());
                break;
        }
    }
}
