package verification;

import android.content.Context;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.google.gson.Gson;

import app.App;
import app.auth.AuthRepository;
import app.push.PushManager;
import app.registration.RegistrationStore;
import mvp.BasePresenter;
import mvp.Subscriptions;
import navigation.Navigator;

/**
 * The account verification step of the phone registration: the code sent to the new account is
 * confirmed (CallbackSubscriber kind 3 takes the answer), then the account is announced to the
 * push service and logs in.
 */
public class AccountVerificationPresenter extends BasePresenter<AccountVerificationView> {
    public AuthRepository repository;
    public Navigator analytics;
    public AppPreferences preferences;
    public RegistrationStore registrationStore;
    public PushManager pushManager;
    public Context pushContext;
    public final Gson jsonSerializer = new Gson();
    /** The account of the earlier steps, when the registration ran on this device. */
    public RegistrationParams registrationParams;
    /** The requests in flight (the name the verification's click listener uses). */
    public final Subscriptions disposables = subscriptions;
    /** The account being verified. */
    public String username;

    public AccountVerificationPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
        preferences = (AppPreferences) App.component.preferencesProvider.get();
        registrationStore = new RegistrationStore(preferences.sharedPreferences);
        pushManager = PushManager.instance;
        pushContext = (Context) App.component.contextProvider.get();
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    /** The account is verified: it is the one the login screen offers from now on. */
    public final void onVerified(String account) {
        String verified = username != null && !username.isEmpty() ? username : account;
        if (verified != null && !verified.isEmpty()) {
            preferences.setUsername(verified);
        }
    }
}
