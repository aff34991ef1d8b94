package registration;

import mvp.MessageView;

/** The last registration step (South Africa's ID step): told when the account is made. */
public interface RegistrationStep3View extends MessageView {
    /** The new account logs in at once. */
    void login(String username, String password);

    void onRegistered();

    /** The server refused one of the fields. */
    void showValidationError();
}
