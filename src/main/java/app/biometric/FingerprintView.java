package app.biometric;

/**
 * View of FingerprintPresenter: the fingerprint dialog while it sets up or uses fingerprint login.
 */
public interface FingerprintView {

    /** The fingerprint cannot be used now: say why and close. */
    void showErrorAndDismiss(int messageRes);

    /** The fingerprint unlocked the stored password of this account. */
    void loginWithCredentials(String username, String password);

    void onTooManyAttempts();

    /** The password is stored under the fingerprint: the login is on. */
    void onFingerprintEnabled();

    /** The finger was not recognised. */
    void onFingerprintFailed(int messageRes);
}
