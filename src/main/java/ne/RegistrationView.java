package ne;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import app.registration.PhoneRegistrationView;

/**
 * The terms step of the phone registration (RegistrationTermsFragment) under its own method
 * names; the names its answer uses (PhoneRegistrationView) pass to them.
 */
public interface RegistrationView extends PhoneRegistrationView {
    void showTitle(int titleRes);

    void showErrorType(int type);

    void showMessage(String title, String body);

    void onLoginFailed();

    /** Go on to confirm the account with the code sent to it. */
    void proceedWithRegistration(RegistrationParams params);

    void showErrorAndProceed(RegistrationParams params, int code);

    void onRegistrationDetails(String username, String password, String idNumber);

    void showAgeError();

    /** The account is made: the start-playing screen opens. */
    void openStartPlaying();

    void showAccountDetails(String first, String second, String third, String fourth);

    void updateLoginOptions(boolean blockDC, boolean age, boolean page);

    /** Log the new account in. */
    void validateCredentials(String username, String password);

    @Override
    default void login(String username, String password) {
        validateCredentials(username, password);
    }

    @Override
    default void finishRegistration() {
        openStartPlaying();
    }

    @Override
    default void openCodeVerification(RegistrationParams params) {
        proceedWithRegistration(params);
    }

    @Override
    default void openCodeVerificationWithError(RegistrationParams params, int messageIndex) {
        showErrorAndProceed(params, messageIndex);
    }
}
