package app.flows;

/**
 * View of LoginPresenter: the login dialog and every screen that logs the user in on its own
 * (fingerprint and pattern dialogs, the registration steps, the password reset). A screen shows
 * only what it overrides; the rest it ignores.
 */
public interface LoginView {

    /** Whether the fingerprint icon (and its enabled state) or the pattern icon is offered. */
    default void update(boolean hasFingerprint, boolean fingerprintEnabled, boolean hasPattern) {
    }

    /** An error under the password field. */
    default void showPasswordError(int messageRes) {
    }

    /** An error under the username field; a screen without one shows it as the password's. */
    default void showUsernameError(int messageRes) {
        showPasswordError(messageRes);
    }

    /** The remembered username and password. */
    default void fillCredentials(String username, String password) {
    }

    /** Shows the live chat button when a button is configured for this screen class. */
    default void showLiveChatForClass(String screenClass) {
    }

    /** Seconds before the live chat invitation appears. */
    default void setDelaySeconds(int seconds) {
    }

    /** The terms and privacy update to accept before logging in. */
    default void showDialogWithActions(String title, String message, String termsUrl, String privacyUrl) {
    }

    /** A message from the server with one button. */
    default void showConfirmDialog(String title, String message, String buttonTitle) {
    }

    /** Login succeeded: enter the app (or, when enrolling, go on with fingerprint or pattern setup). */
    default void openCasino(String password, boolean enroll, String fundPassword, boolean freeJackpot) {
    }

    /** The login's answer under the name the profile load uses: the same as openCasino. */
    default void onLoginCompleted(String password, boolean enroll, String fundPassword, boolean freeJackpot) {
        openCasino(password, enroll, fundPassword, freeJackpot);
    }

    /** The password must be changed first: open the reset with this account and this title. */
    default void openResetPassword(String username, int titleRes) {
    }

    default void showLoading() {
    }

    /** The account is blocked. */
    default void showBlockedMessage() {
    }

    /** The account is dormant (or has to be recreated). */
    default void showDormantDialog(boolean shouldRecreate) {
    }

    /** The request ended: hide the progress and show the form again. */
    default void showContent() {
    }
}
