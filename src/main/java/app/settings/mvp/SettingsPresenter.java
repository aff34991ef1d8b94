package app.settings.mvp;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;

import app.account.Dependencies;
import mvp.BasePresenter;
import mvp.Subscriptions;
import navigation.Navigator;

/**
 * The settings presenter: lays out the rows from the stored settings (language choice when the
 * app config offers more than one language, the dark theme switch) and holds the stores the
 * screen's switches write to: the theme in the settings, fingerprint and pattern login in the
 * secure store.
 */
public final class SettingsPresenter extends BasePresenter<SettingsView> {
    public Preferences preferences;
    public SecurePreferences securityStore;
    public Navigator analytics;
    /** Asks the server for the account's verification state (South Africa). */
    public StatusClient apiClient;
    public final Subscriptions disposables = subscriptions;

    public SettingsPresenter() {
        this.preferences = Dependencies.preferences();
        this.securityStore = Dependencies.securePreferences();
        this.analytics = Dependencies.analytics();
        this.apiClient = new StatusClient(Dependencies.authRepository().api);
        // Kept by the view state and applied first when the screen attaches: the rows exist
        // before the screen's onViewCreated sets the login switch on them.
        AppPreferences prefs = (AppPreferences) preferences;
        AppConfigResponse config = prefs.getAppConfig();
        boolean severalLanguages = config != null && config.getLanguages() != null && config.getLanguages().size() > 1;
        view.bindSettingsItems(severalLanguages, "t_dark".equals(prefs.getTheme()));
    }

    /**
     * Ends the session on the server with the stored username and token; once it answers, the
     * session is dropped here too and the screen is told.
     */
    public final void logout() {
        final AppPreferences prefs = (AppPreferences) preferences;
        subscriptions.add(Dependencies.authRepository().logoutUser(ApiVersionDetector.getApiVersion(),
                prefs.getUsername(), prefs.getToken()).e(new rx.Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(Object answer) {
                analytics.logEvent("Logout");
                prefs.setAuthenticated(false);
                view.onLoggedOut();
            }
        }));
    }
}
