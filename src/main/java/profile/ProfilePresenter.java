package profile;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.App;
import app.auth.AuthRepository;
import app.ui3.ValueUtils;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The profile screen's presenter: the loaded profile (ResponseSubscriber kind 1 fills it) and the
 * login this device keeps for the user.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {
    public AuthRepository repository;
    public AppPreferences preferences;
    public Navigator analytics;
    public UserProfile userProfile;

    public ProfilePresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        preferences = (AppPreferences) App.component.preferencesProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }

    /** The profile is on screen. */
    public void onProfileLoaded() {
        analytics.logScreen("profile");
    }

    /** Saving the login is offered only when both the username and password are remembered. */
    public void handleCredentials(String username, String password) {
        viewState.setSaveUserEnabled(ValueUtils.isNotBlank(username) && ValueUtils.isNotBlank(password));
    }
}
