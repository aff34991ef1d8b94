/*
 * Presenter whose calls go to methods on d and to AuthRepository. The constructor pulls its
 * collaborators from ViewFinder.component and passes itself to
 * balanceListener.setUserBalanceListener. Both AuthRepository calls, the profile fetch and the
 * keep-alive, are made only when AppPreferences reports a logged-in user, and both send the saved
 * token and account id. ResponseSubscriber handles their results. BooleanToggleAction instances
 * switch showLoading on and off around the profile fetch.
 */
package app.login.view;

import android.content.Context;
import android.os.Handler;

import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.network.UserBalanceAndChipsListener;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.CommonPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;

import app.auth.AuthRepository;
import app.config.AppConfigRepository;
import app.config3.CountryConfig;
import app.di.AppComponent;
import app.ui.fragments.ViewUpdateTask;
import app.ui3.ValueUtils;

import mvp.BasePresenter;

import core.ViewFinder;

import api.ApiService;
import api.JsonNames;

import com.google.gson.Gson;

import ui.UserBalanceListener;

import navigation.Navigator;

public final class AccountPresenter extends BasePresenter<LoginView> implements UserBalanceListener {

    public AppConfigRepository sessionManager;
    public AuthRepository accountApi;
    public CommonPreferences userPreferences;
    public SecurePreferences secureStore;
    public Navigator eventTracker;
    public UserBalanceAndChipsListener balanceListener;
    public ApiService dataRepository;
    public Context context;

    public boolean loginInProgress;
    /** Writes the push service's user settings as JSON. */
    public Gson jsonConverter = JsonNames.gson();

    /**
     * Each dependency is fetched from its provider and cast to the field type. All of them must be
     * assigned before restoreSavedCredentials runs, because that method reads userPreferences.
     */
    public AccountPresenter() {
        super();
        AppComponent component = ViewFinder.component;
        sessionManager = (AppConfigRepository) component.appConfigRepositoryProvider.get();
        accountApi = (AuthRepository) component.authRepositoryProvider.get();
        userPreferences = (CommonPreferences) component.preferencesProvider.get();
        secureStore = (SecurePreferences) component.securePreferencesProvider.get();
        eventTracker = (Navigator) component.navigatorProvider.get();
        balanceListener = (UserBalanceAndChipsListener) component.balanceListenerProvider.get();
        dataRepository = (ApiService) component.apiServiceProvider.get();
        context = (Context) component.contextProvider.get();
        balanceListener.setUserBalanceListener(this);
        restoreSavedCredentials();
    }

    /**
     * A logged-out user gets nothing. When CountryConfig.isTanzania() is true, the profile is
     * fetched and ResponseSubscriber index 2 picks the dialog. Any other country goes straight to
     * showTransferChipsDialog with no request.
     */
    public final void loadUserProfile() {
        if (!((AppPreferences) userPreferences).isLoggedIn()) {
            return;
        }
        if (CountryConfig.isTanzania()) {
            // BooleanToggleAction index 4 calls showLoading(true) and index 5 calls
            // showLoading(false). The whole chain is handed to subscriptions.a.
            subscriptions.a(accountApi.fetchProfile(ApiVersionDetector.getApiV2V3V4V5(),
                    ((AppPreferences) userPreferences).getToken(), ((AppPreferences) userPreferences).getAccountId())
                    .a(new BooleanToggleAction(this, 4))
                    .b(new BooleanToggleAction(this, 5))
                    .e(new ResponseSubscriber(this, 2)));
        } else {
            d.showTransferChipsDialog();
        }
    }

    /**
     * Username and password come from entries 1 and 2, so getSavedCredentials must return at least
     * three entries; entry 0 is not read. If either value is blank, both fields are shown empty.
     */
    public final void restoreSavedCredentials() {
        if (((AppPreferences) userPreferences).isLoggedIn()) {
            String[] credentials = ((AppPreferences) userPreferences).getSavedCredentials();
            String username = credentials[1];
            String password = credentials[2];
            if (ValueUtils.isNotBlank(password) && ValueUtils.isNotBlank(username)) {
                d.showSavedCredentials(username, password);
            } else {
                d.showSavedCredentials("", "");
            }
        }
    }

    /**
     * For a logged-in user, this opens the logged menu and sends a keep-alive. ResponseSubscriber
     * index 0 then calls getChips when the return code is 0.
     */
    public final void submitLogin(String password) {
        if (((AppPreferences) userPreferences).isLoggedIn()) {
            d.openLoggedMenu();
            accountApi.keepSessionAlive(ApiVersionDetector.getApiVersion(),
                    ((AppPreferences) userPreferences).getToken(), ((AppPreferences) userPreferences).getAccountId())
                    .e(new ResponseSubscriber(this, 0));
            return;
        }
        // Otherwise a ViewUpdateTask of kind 2 runs after 500 ms for a non-blank argument, or
        // after 1 ms for a blank one; for example, "abc" waits 500 ms. new Handler() binds to the
        // calling thread's Looper, so the caller's thread must have one.
        new Handler().postDelayed(new ViewUpdateTask(this, password, 2), ValueUtils.isNotBlank(password) ? 500 : 1);
    }

    /**
     * Hands the action string to the navigator's navigate and does nothing else.
     */
    public final void logEvent(String action) {
        eventTracker.navigate(action);
    }
}
