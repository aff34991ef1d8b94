package reset;

import com.evtario.sportpesa.authmodule.data.params.ResetPasswordParams;

/**
 * View of ResetPasswordStepPresenter, which asks the server for the reset code: step 1 of the
 * reset (and step 2 when the code is sent again). Step 1 and step 2 name some methods differently;
 * the first name of each pair hands over to the second, so each step overrides its own.
 */
public interface ResetPasswordStepView extends mvp.MessageView {

    /** The code was sent for this account: go on to step 2 with it. */
    default void onParamsReady(ResetPasswordParams params) {
    }

    /** The code was sent again. */
    default void onCodeSent() {
        showCodeSent();
    }

    default void showCodeSent() {
    }

    /** The code expires in less than a minute. */
    default void showExpirationSeconds(int seconds) {
        showExpiresInMinutes(1);
    }

    /** The code expires in this many minutes; whole hours are said in hours. */
    default void showExpirationMinutes(int minutes) {
        if (minutes >= 60 && minutes % 60 == 0) {
            showExpiresInHours(minutes / 60);
        } else {
            showExpiresInMinutes(minutes);
        }
    }

    /** The code expires in this many minutes. */
    default void showExpiresInMinutes(int minutes) {
    }

    /** The code expires in this many hours. */
    default void showExpiresInHours(int hours) {
    }

    /** The request is running (true) or done. */
    default void setLoading(boolean loading) {
        bindForm(loading);
    }

    default void bindForm(boolean requestRunning) {
    }

    /** An error under the account field. */
    default void showUsernameErrorRes(int messageRes) {
    }

    /** An error with a title and a text. */
    default void onProgressUpdate(int titleRes, int messageRes) {
        showStepError(titleRes, messageRes);
    }

    default void showStepError(int titleRes, int messageRes) {
    }

    /** The server's own refusal text. */
    default void showError(String message) {
    }

    /** Too many codes asked: contact customer care. */
    default void showCustomerCareError() {
    }

    /** An error under the password. */
    default void showPasswordError(int messageRes) {
    }

    /** The form is shown again with its current values. */
    default void refreshForm() {
    }

    /** The reset is done: show the success screen. */
    default void openSuccessScreen() {
    }

    /** Start the reset over from step 1. */
    default void openResetPassword() {
    }

    /** An error the step finds itself, before asking the server. */
    default void showLocalError(int messageRes) {
    }

    /** The waiting time before the code may be asked again ran out. */
    default void onTimerEnd() {
    }

    /** Seconds to wait before the code may be asked again. */
    default void onCodeResult(int delaySeconds) {
    }

    /** Point the user to customer care. */
    default void showContactSupport() {
    }

    /** The customer care phone number and email. */
    default void showCustomerCareContacts(String phone, String email) {
    }

    /** An error under the name field. */
    default void showNameError(int messageRes) {
    }

    /** The presenter is attached. */
    default void onPresenterReady() {
    }
}
