package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.authmodule.network.api.AuthUserAPI;
import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import mvp.BasePresenter;
import navigation.Navigator;
import presenters.EditAvatarView;

/**
 * The edit-avatar presenter: shows the avatar choices with the user's avatar (from the server,
 * kept on the device too), tracks the choice being made and, after the screen stored a new
 * avatar, saves it on the server and shows it.
 */
public final class EditAvatarPresenter extends BasePresenter<EditAvatarView> implements ProfileHost {
    public AuthUserAPI api;
    public Preferences prefs;
    public Navigator analytics;
    public UserProfile profile;

    public EditAvatarPresenter() {
        this.api = Dependencies.authRepository().api;
        this.prefs = Dependencies.preferences();
        this.analytics = Dependencies.analytics();
    }

    @Override
    protected void onFirstViewAttach() {
        view.setToolbarActionVisible(false);
        AppPreferences store = (AppPreferences) prefs;
        if (!store.isLoggedIn()) {
            return;
        }
        subscriptions.add(api.getProfile(ApiVersionDetector.getApiVersion(), store.getToken(), store.getAccountId())
                .f(sl.a_2.a()).d(gl.a_2.a())
                .e(new ProfileSubscriber(this, 0)));
    }

    @Override
    public final void onProfileLoaded(UserProfile loaded) {
        profile = loaded;
        showStored();
        AppPreferences store = (AppPreferences) prefs;
        subscriptions.add(api.getAvatar(ApiVersionDetector.getApiVersion(), store.getToken())
                .f(sl.a_2.a()).d(gl.a_2.a())
                .e(new AvatarSubscriber(this)));
    }

    /** The server's avatar of the user: kept on the device and shown when it has one. */
    public final void onServerAvatar(UserAvatar avatar) {
        if (avatar == null || avatar.getAvatarKey() == null || avatar.getAvatarKey().isEmpty()) {
            return;
        }
        Avatars.store((AppPreferences) prefs, avatar);
        showStored();
    }

    private void showStored() {
        UserAvatar avatar = Avatars.stored((AppPreferences) prefs);
        if (avatar != null) {
            view.bindAvatars(profile, avatar.getInitials(), avatar.getAvatarKey(), avatar.getAvatarValue());
            view.setDeleteButtonVisible(true);
        } else {
            // No avatar yet: the choices are shown unselected, then the first name's initial is
            // proposed (the screen's selectFirstName rebinds them with the profile shown here).
            String initials = profile != null && profile.getfName() != null && !profile.getfName().isEmpty()
                    ? profile.getfName().substring(0, 1) : "";
            view.bindAvatars(profile, initials, null, null);
            view.setDeleteButtonVisible(false);
            view.selectFirstName();
        }
    }

    /** A choice was made on the screen: it may be saved unless it is the stored avatar. */
    public final void selectAvatar(String key, String value) {
        UserAvatar stored = Avatars.stored((AppPreferences) prefs);
        boolean unchanged = stored != null && key != null && key.equals(stored.getAvatarKey())
                && value != null && value.equals(stored.getAvatarValue());
        view.setToolbarActionVisible(key != null && value != null && !unchanged);
    }

    /** Saves the avatar the screen just stored on the server, then shows it. */
    public final void reloadAvatars() {
        AppPreferences store = (AppPreferences) prefs;
        UserAvatar avatar = Avatars.stored(store);
        if (avatar == null) {
            return;
        }
        subscriptions.add(api.setAvatar(ApiVersionDetector.getApiVersion(), store.getToken(), avatar.getAvatarKey(),
                avatar.getAvatarValue(), avatar.getInitials())
                .f(sl.a_2.a()).d(gl.a_2.a())
                .e(new AvatarSubscriber(this)));
    }

    @Override
    public final void onProfileSaved() {
        view.onProfileSaved();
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
