package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

/**
 * A presenter that loads the user's profile and saves account changes; ProfileSubscriber hands
 * it the results.
 */
public interface ProfileHost {
    void onProfileLoaded(UserProfile profile);

    void onProfileSaved();

    /** The language was saved on the account: the screens restart the app in it. */
    void onLanguageSaved();

    void onRequestFailed(Throwable error);
}
