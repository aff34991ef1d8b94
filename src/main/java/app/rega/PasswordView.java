package app.rega;

import mvp.MessageView;

/**
 * The password step of the phone registration (PasswordFragment); the names its click listener
 * uses pass to the step's own.
 */
public interface PasswordView extends MessageView {
    /** The password is accepted: go on with the account (username, password). */
    void submitCredentials(String username, String password);

    /** An error under the password. */
    void showError(int messageRes);

    default void showPwdError(int messageRes) {
        showError(messageRes);
    }

    default void onInvalidPwd(String presenterName) {
        showValidationError(presenterName);
    }

    default void onPwdAccepted(String username, String password) {
        submitCredentials(username, password);
    }
}
