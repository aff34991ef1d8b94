package app.rega;

import mvp.MessageView;

/**
 * The phone step of the phone registration (PhoneFragment): the number is checked here, then by
 * the server (CallbackSubscriber kind 1), which says whether it may register.
 */
public interface RegistrationView extends MessageView {
    /** An error under the phone number. */
    void showError(int messageRes);

    void clearError();

    /** The number may register: go on with it. */
    void submitPhone(String phone);

    /** The step's status changed (the pager's page state); a step refreshes its fields. */
    default void onStatusChanged(int status) {
    }

    default void onValidationFailed(String presenterName) {
        showValidationError(presenterName);
    }

    /** The server accepted the number (primaryAddress, with its country code). */
    default void openVerification(String primaryAddress) {
        submitPhone(primaryAddress);
    }

    /** The check ended (the name of what ended it, for the live chat button). */
    default void hideProgress(String screenName) {
        setProgressVisible(false);
    }

    /** The number already has an account. */
    default void showAlreadyRegistered() {
        showError(app.auth.support.StringRes.err_already_registered);
    }
}
