package profile;

import app.bootstrap.View2;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

/**
 * The view of the profile screen: shown the loaded profile with the stored user name and
 * credentials, told when the user could not be saved, given a profile by the view commands and
 * told when the session token expired.
 */
public interface ProfileView extends View2 {
    void showProfile(UserProfile profile, String userName, String credential, String secondCredential);

    void onUserNotSaved();

    void setProfile(UserProfile profile, String userName);

    void onTokenExpired(boolean logout, String token, String message);

    /** Saving the login for quick access is possible (both credentials are remembered). */
    default void setSaveUserEnabled(boolean enabled) {
    }
}
