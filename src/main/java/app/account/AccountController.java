package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import java.util.Date;

import app.auth.AuthRepository;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The presenter of the edit-profile screen (Kenya): loads the profile it is compared with and
 * reports the result of the save, which the screen sends itself after checking the fields.
 */
public final class AccountController extends BasePresenter<ConfirmListener> implements ProfileHost {
    public AuthRepository repository;
    public Preferences preferences;
    public Navigator analytics;
    /** The loaded profile: the baseline of the no-changes check on save and back. */
    public UserProfile profile;
    /** The date of birth that is checked and sent; parsed from the field or picked. */
    public Date dateOfBirth;

    public AccountController() {
        this.repository = Dependencies.authRepository();
        this.preferences = Dependencies.preferences();
        this.analytics = Dependencies.analytics();
    }

    @Override
    protected void onFirstViewAttach() {
        loadProfile();
    }

    /** Loads the signed-in user's profile; nothing happens when no one is signed in. */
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
        dateOfBirth = null;
        AppPreferences prefs = (AppPreferences) preferences;
        view.showProfile(loaded, prefs.getUsername());
        UserAvatar avatar = Avatars.stored(prefs);
        view.showAvatar(loaded, true, avatar != null ? avatar.getAvatarValue() : null, avatar != null ? avatar.getAvatarKey() : null);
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
