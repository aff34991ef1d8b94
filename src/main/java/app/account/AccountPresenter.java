package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.ui3.InputValidator;
import mvp.BasePresenter;
import navigation.Navigator;
import presenter.AccountView;

/**
 * The account presenter of the Isle of Man edit-account screen: loads the profile, saves the
 * email (checked and compared with the loaded one) and saves a language change for the More and
 * change-language screens, which then restart the app.
 */
public final class AccountPresenter extends BasePresenter<AccountView> implements ProfileHost {
    public AuthRepository repository;
    public Preferences preferences;
    public Navigator analytics;
    public UserProfile profile;

    public AccountPresenter() {
        this.repository = Dependencies.authRepository();
        this.preferences = Dependencies.preferences();
        this.analytics = Dependencies.analytics();
    }

    @Override
    protected void onFirstViewAttach() {
        loadProfile();
    }

    /** Loads the signed-in user's profile and shows it with the user's avatar. */
    public final void loadProfile() {
        AppPreferences prefs = (AppPreferences) preferences;
        if (!prefs.isLoggedIn()) {
            return;
        }
        subscriptions.add(repository.api.getProfile(ApiVersionDetector.getApiVersion(), prefs.getToken(), prefs.getAccountId())
                .f(sl.a_2.a()).d(gl.a_2.a())
                .e(new ProfileSubscriber(this, 0)));
    }

    @Override
    public final void onProfileLoaded(UserProfile loaded) {
        profile = loaded;
        AppPreferences prefs = (AppPreferences) preferences;
        view.populateFields(loaded, prefs.getUsername());
        UserAvatar avatar = Avatars.stored(prefs);
        view.showAvatar(loaded, true, avatar != null ? avatar.getAvatarValue() : null, avatar != null ? avatar.getAvatarKey() : null);
    }

    /**
     * Saves the email, or with withChecks false only the language. With checks, nothing is sent
     * when no profile is loaded, the email is unchanged or not a valid address.
     */
    public final void updateProfile(String email, boolean withChecks, String language) {
        if (withChecks) {
            if (profile == null) {
                return;
            }
            String current = profile.getMail() != null ? profile.getMail() : "";
            if (current.equals(email)) {
                view.onNoChanges();
                return;
            }
            if (!InputValidator.isValidEmail(email)) {
                view.showFieldError(StringRes.err_email_is_not_correct);
                return;
            }
        }
        AppPreferences prefs = (AppPreferences) preferences;
        subscriptions.add(repository.api.updateAccount(ApiVersionDetector.getApiVersion(), prefs.getToken(), prefs.getUserId(),
                language, null, null, null, email, null, null, null, null, null, null, null, null)
                .f(sl.a_2.a()).d(gl.a_2.a())
                .a(new PresenterCallback(this, 0)).b(new PresenterCallback(this, 1))
                .e(new ProfileSubscriber(this, language != null ? 2 : 1)));
    }

    /** Tells the screen whether it may close: true when the email field still holds the loaded one. */
    public final void checkExit(String email) {
        String current = profile != null && profile.getMail() != null ? profile.getMail() : "";
        view.onConfirmExit(profile == null || current.equals(email));
    }

    @Override
    public final void onProfileSaved() {
        view.onProfileSaved();
        loadProfile();
    }

    @Override
    public final void onLanguageSaved() {
        Restart.request(view);
    }

    @Override
    public final void onRequestFailed(Throwable error) {
        AccountErrors.show(view, error);
    }
}
