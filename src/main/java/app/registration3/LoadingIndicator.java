package app.registration3;

import mvp.MessageView;

/**
 * The registration views' shared calls under the names the registration view states
 * (RegistrationNotifier, RegistrationViewNotifier) use; each passes to the base view's call of the
 * same meaning (the names the commands are tagged with).
 */
public interface LoadingIndicator extends MessageView {
    default void showSelfExcluded() {
        showSelfExcludedErr();
    }

    default void showUserBlocked() {
        showUserBlockedErr();
    }

    default void showTemporaryShutdown() {
        showTemporalyShutdownActivity();
    }

    /** A request failed with an unknown error (its message resource). */
    default void showProgressChanged(int messageRes) {
        showRequestUnknownError(messageRes);
    }

    /** The account is dormant (true: show the dialog). */
    default void setLoadingFlag(boolean show) {
        showUserDormantDialog(show);
    }

    default void showErrorWithCode(String message, int code) {
        showRequestUnknownError(message, code);
    }

    /** The password must be reset (the server's message and code). */
    default void showItemSelected(String message, int code) {
        showResetPassword(message, code);
    }

    /** The server's refusal, shown by the live chat button (the presenter's name). */
    default void showErrorMessage(String presenterName) {
        handleErrForLiveChatButton(presenterName);
    }

    /** The session ended (logout, token, message). */
    default void showStatusMessage(boolean logout, String token, String message) {
        onTokenExpired(logout, token, message);
    }

    /** An error under the code (South Africa's code step). */
    default void showOtpError(int messageRes) {
        showErrorCode(messageRes);
    }

    /** An error under the phone number. */
    default void showPhoneNumberError(int messageRes) {
        showErrorCode(messageRes);
    }

    /** An error under the ID number. */
    default void showIdNumberError(int messageRes) {
        showErrorCode(messageRes);
    }

    /** The form was refused before sending (the checking presenter's name, for the live chat button). */
    default void onValidationFailed(String presenterName) {
        showValidationError(presenterName);
    }
}
