package reset;

/**
 * View of ChatState, which sends the code and the new password (step 2 of the reset).
 */
public interface LicenceFragment {

    /** An error under the code field. */
    void showPhoneError(int messageRes);

    /** An error under the account field. */
    void showUsernameError(int messageRes);

    void showPasswordError(int messageRes);

    void showConfirmPasswordError(int messageRes);

    /** Some fields are wrong: the screen with this name reviews them. */
    void showNotice(String screenName);

    /** An error with an optional title and a message. */
    void showErrorWithTitle(String title, int messageRes);

    /** The server's own refusal text. */
    void showError(String message);

    /** The password was changed: log in with it. */
    void login(String username, String password);

    /** The request is running (true) or done. */
    void setLoading(boolean loading);

    /** A short message, such as the success of the reset. */
    void showMessage(int messageRes);
}
