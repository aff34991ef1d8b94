package session.events;

import mvp.MessageView;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

/**
 * View of the first step of the registration (phone number, password, ID and the rafiki number).
 */
public interface RegistrationView extends MessageView {

    void closeScreen();

    void forwardRegistration(RegistrationParams params);

    void onCheckboxesChanged(boolean pp, boolean tc, boolean ns);

    void onCodeError(int resId);

    void onFieldsPrefilled(String email, String pwd, String code);

    void onPasswordSaved(String number, String password);

    void onPreSubmit();

    void onSubmitSuccess(String phoneNumber, String userId, String isPhoneCode, String password);

    void setLoadingVisible(boolean visible);

    void showConfirmPasswordError(int resId);

    void showErrors(int resId);

    void showIdError(int resId);

    void showIdNumberAgeError();

    void showPhoneError(int resId);

    void showRafikiError(int resId);

    void submitCredentials(String number, String password);

    default void onRegistered() {
    }

    default void showAgeError() {
    }

    default void showErrorFor(String screenName) {
    }

    default void login(String username, String password) {
        submitCredentials(username, password);
    }

    default void showVerification(RegistrationParams params) {
        forwardRegistration(params);
    }

    default void hideProgress(String screenName) {
    }

    default void showAlreadyRegistered() {
    }

    /** An error on the date of birth or a name field: shown with the form's other errors. */
    default void showDoBNameErr(int messageRes, int field) {
        showErrors(messageRes);
    }
}
