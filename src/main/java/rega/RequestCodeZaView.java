/*
 * Maps the registration listener's and the request-code view's callbacks onto the code step's own
 * methods through default methods, so an implementing screen writes only the abstract methods
 * declared here. Several callbacks share one target: string errors and dialogs go to
 * showRegaError, info and network messages go to the snackbar, and integer code errors go to
 * showCodeError.
 */
package rega;

import app.registration3.RegistrationListener;
import session.events.RequestCodeView;

/**
 * South Africa's code step (RegistrationZaFragment) under its own method names: the registration
 * listener's and the request-code view's calls pass to them.
 */
public interface RequestCodeZaView extends RegistrationListener, RequestCodeView {
    void onRegistrationSent(String first, String second, String third, String fourth);

    void onRegistrationFailed(String title, String message, String code);

    void onProgress(int value);

    void onOptionsChanged(boolean first, boolean second, boolean third);

    void loginWithCredentials(String username, String password);

    void openStartPlayingForUser(String user);

    void showIdOrPassportError(int messageRes);

    void onStepChanged(int value);

    void showRegaError(String message);

    void showCodeError(int messageRes);

    void onEmptyAction();

    void onLoginDetails(String username, String password);

    void showCustomerCareError(String message);

    void showPhoneIdMismatchError(String message);

    void showSnackbar(String message);

    void showCustomerCareState();

    void startResendCountdown();

    void showCustomerCareContacts(String phone, String email);

    void showResendOptions();

    // ---- the registration listener's calls ----

    @Override
    default void showSuccessCode(int messageRes) {
        showMessage(messageRes);
    }

    @Override
    default void showNetworkError(String message) {
        showSnackbar(message);
    }

    @Override
    default void showMessageResId(int resId) {
        showMessage(resId);
    }

    /**
     * The title is dropped and only the message reaches the error display; showDialogWithTitle
     * below does the same.
     */
    @Override
    default void showDialog(String title, String message) {
        showRegaError(message);
    }

    @Override
    default void showDialogWithTitle(String title, String message) {
        showRegaError(message);
    }

    /**
     * The int is passed on as showCodeError's message resource.
     */
    @Override
    default void showCodeMessage(int code) {
        showCodeError(code);
    }

    @Override
    default void showServerMessage(String message) {
        showRegaError(message);
    }

    @Override
    default void showFieldError(String error) {
        showRegaError(error);
    }

    /**
     * Info messages, like network errors above, end in a snackbar and not in an error display.
     */
    @Override
    default void showInfoMessage(String message) {
        showSnackbar(message);
    }

    @Override
    default void showOtpError(int messageRes) {
        showCodeError(messageRes);
    }

    @Override
    default void showPhoneNumberError(int messageRes) {
        showPhoneError(messageRes);
    }

    // ---- the request-code view's calls ----

    @Override
    default void showIdError(int messageRes) {
        showIdOrPassportError(messageRes);
    }

    /**
     * A retry offer shows the resend options instead of repeating the request.
     */
    @Override
    default void showRetry() {
        showResendOptions();
    }

    @Override
    default void showServerError(String message) {
        showRegaError(message);
    }

    /** The code step submits by its own button: a new code was asked for. */
    @Override
    default void submitForm() {
        // This and onCodeRequested both start the resend countdown, so whichever one the flow
        // calls, the user waits before asking again.
        startResendCountdown();
    }

    @Override
    default void onCodeRequested() {
        startResendCountdown();
    }

}
