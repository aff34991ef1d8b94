package verification;

import app.flows.LoginView;

/**
 * The account verification step of the phone registration (VerifyAccountFragment): the phone
 * number and the code sent to it. The names its answer (CallbackSubscriber kind 3) uses pass to
 * the step's own.
 */
public interface AccountVerificationView extends LoginView, mvp.MessageView {
    void showPhoneError(int messageRes);

    void showCodeError(int messageRes);

    /** The account is verified and nothing is stored to log in with: the start-playing screen opens for it. */
    void openStartPlayingWithUser(String user);

    /** Log the verified account in. */
    void loginWithCredentials(String username, String password);

    void onAccountLookup(String first, String second, String third);

    void onCountryChanged(int value);

    void onCredentialsSaved(String first, String second);

    void onDetailsFilled(String first, String second, String third, String fourth);

    void onRegistrationStarted();

    void onStepChanged(int value);

    void onVerificationChanged(boolean first, boolean second, boolean third);

    default void login(String username, String password) {
        loginWithCredentials(username, password);
    }

    default void openLoginWithUser(String user) {
        openStartPlayingWithUser(user);
    }

    default void openScreen(String presenterName) {
        showValidationError(presenterName);
    }

    default void hideProgress(String screenName) {
        setProgressVisible(false);
    }
}
