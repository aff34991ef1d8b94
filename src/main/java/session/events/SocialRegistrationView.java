package session.events;

import mvp.MessageView;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import java.util.List;

/**
 * View of the code-confirmation step of the registration: the code sent by SMS, and in South Africa the ID number checked against the phone number.
 */
public interface SocialRegistrationView extends MessageView {

    void closeScreen();

    void onCodeExpired();

    void onFieldsValidated(boolean isPassEmpty, boolean isOtpEmpty, boolean isPhoneEmpty);

    void onPasswordHint(int hint);

    void onRegistrationResult(String title, String msg, String trackingKey, String trackingValue);

    void onResendTimeout();

    void onRetryCount(int noOfTimesNthetryDiffers);

    void onSmsReceived(String phoneNumber, String otpCode);

    void onVerificationFailed(String title, String msg, String colMsg);

    void showContactInfo(String email, String phone);

    void showErrorState();

    void showIdMismatchMessage(String message);

    void showIdNumberError(int error);

    void showPhoneError(int error);

    void showPhoneIdMismatchError();

    void showRegaError(String data);

    void showRegistrationData(RegistrationParams params, List idNumbers);

    void signIn(String rfkNumber, String password);

    /** An error under the password. */
    void showPasswordError(int messageRes);

    /** The server's message, shown above the form. */
    void showMessage(String message);

    /** South Africa: the names the server offers for the ID, for the user to pick the holder's. */
    default void showNamesConfirmation(RegistrationParams params, List<String> names) {
        showRegistrationData(params, names);
    }

    default void showErrorFor(String screenName) {
    }

    default void showIdMismatch() {
    }

    default void showGeneralError(String message) {
    }

    default void finishRegistration() {
    }

    default void login(String username, String password) {
        signIn(username, password);
    }
}
