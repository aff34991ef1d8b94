package editaccount;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import app.account.ProfileFormView;

/**
 * The complete-profile dialog as the edit-account presenter drives it: which fields are still
 * missing, their errors and the save outcome.
 */
public interface EditAccountView extends ProfileFormView {
    void onAccountUpdated();

    void showEmailError(int errorRes);

    void showPhoneError(int errorRes);

    void showError(int errorRes);

    void showUsernameError(int errorRes);

    void showProgress(boolean show);

    void onDetailsConfirmed();

    void showProfile(UserProfile profile, boolean flag, String first, String second);

    /** Shows only the fields the profile lacks. */
    void updateFieldVisibility(UserProfile profile, String message);

}
