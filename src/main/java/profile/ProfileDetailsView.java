package profile;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import app.bootstrap.View2;

/**
 * The profile details screen: shown the loaded profile and the user name.
 */
public interface ProfileDetailsView extends View2 {
    void setProfile(UserProfile profile, String userName);
}
