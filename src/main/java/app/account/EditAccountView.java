package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;


/**
 * The edit-account screen as the edit-account presenter drives it: the loaded profile and avatar,
 * the per-field errors, the save outcome and the exit check.
 */
public interface EditAccountView extends ProfileFormView {
    /** true when nothing was edited, so the screen may close. */
    void onExitRequested(boolean canExit);

    void showProfile(UserProfile profile, String phone);

    void showAvatarSection(UserProfile profile, boolean avatarVisible, String avatarLink, String avatarId);

    void showCityError(int resource);

    void showIdNumberError(int resource);

    void showMiddleNameError(int resource);

    void showAddressError(int resource);

    void showNoChangesMessage();

    void showEmailError();
}
