package app.registration;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.App;
import app.auth.AuthRepository;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The terms step of the phone registration: it sends the account collected by the earlier steps
 * (params, also read as registrationParams) once the terms are accepted; CallbackSubscriber kind
 * 2 takes the answer. config (also read as settings) says whether a code confirms the account.
 */
public class RegistrationFlowPresenter extends BasePresenter<PhoneRegistrationView> {
    public final RegistrationParams params = new RegistrationParams();
    public final RegistrationParams registrationParams = params;
    public AuthRepository repository;
    public Navigator analytics;
    public AppPreferences preferences;
    public RegistrationStore registrationStore;
    public RegistrationSettings config;
    public RegistrationSettings settings;

    public RegistrationFlowPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
        preferences = (AppPreferences) App.component.preferencesProvider.get();
        registrationStore = new RegistrationStore(preferences.sharedPreferences);
        config = new RegistrationSettings((AppConfigResponse) App.component.config.get());
        settings = config;
    }

    /**
     * The account is made: the registration is no longer waiting for a code and the new
     * username is kept for the login that follows (flowFlag is the account the server made).
     */
    public static void completeRegistration(RegistrationFlowPresenter presenter, String flowFlag) {
        presenter.registrationStore.setPendingCode("");
        String username = flowFlag != null && !flowFlag.isEmpty() ? flowFlag : presenter.registrationParams.getUsr();
        if (username != null) {
            presenter.preferences.setUsername(username);
        }
        presenter.analytics.logEvent("successfulRegistration");
    }
}
