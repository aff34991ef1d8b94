package app.registration3;

import mvp.MessageView;

/**
 * The ID check of South Africa's registration (VerifyIDZAFragment) under its own method names; the
 * names the registration's answer and commands use pass to them.
 */
public interface VerifyIdView extends MessageView {
    void onStepChanged(int step);

    void onOptionsChanged(boolean activeIsBlue, boolean clickActive, boolean enabled);

    void onEmptyAction();

    void onNotice(String type, String title, String message);

    /** The account is made and nothing is kept to log in with: start playing as this user. */
    void openStartPlayingWithUser(String userName);

    /** Log the new account in. */
    void showInputErrors(String username, String password);

    /** The server refused the ID: the user may try again. */
    void onVerifyFailed(String message, String backMessage);

    void onProgress(int percent);

    void onRegistrationSent(String email1, String email2, String username, String password);

    void openBlockedAccount();

    default void showDialog(String username, String password) {
        showInputErrors(username, password);
    }

    default void login(String username, String password) {
        showInputErrors(username, password);
    }

    default void showInfoMessage(String userName) {
        openStartPlayingWithUser(userName);
    }

    default void showRetryDialog() {
        onVerifyFailed(null, null);
    }

    default void showErrorMessage(String presenterName) {
        handleErrForLiveChatButton(presenterName);
    }

    default void showSelfExcluded() {
        showSelfExcludedErr();
    }

    default void showTemporaryShutdown() {
        showTemporalyShutdownActivity();
    }

    default void showUserBlocked() {
        openBlockedAccount();
    }
}
