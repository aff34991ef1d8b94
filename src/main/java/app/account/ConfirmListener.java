package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import mvp.MessageView;

/**
 * The edit-profile screen (Kenya) as its account controller drives it: the loaded profile and
 * avatar, the per-field errors, the save outcome and the exit check.
 */
public interface ConfirmListener extends MessageView {
    void onProfileSaved();

    void showAvatar(UserProfile profile, boolean success, String msisdn, String media);

    void showProfile(UserProfile p, String loginName);

    /** true when nothing was edited, so the screen may close. */
    void handleBackPressed(boolean doClose);

    void showPostalCodeError(int resourceId);

    void showNameError(int resourceId);

    void showCountyError(int resourceId);

    void showPostalAddressError(int resourceId);

    void showEmailError();

    void showCityError(int resourceId);

    void showDobError(boolean isUnder18);

    void showOccupationError(int resourceId);

    void showIdNumberError(int resourceId);

    void showMiddleNameError(int resourceId);

    void showStreetNumberError(int resourceId);

    void showBlockError2(int resourceId);

    void showNoChangesMessage();

    void showLastNameError(int resourceId);

    void showAddressError(int resourceId);

    void showSubCountyError(int resourceId);
}
