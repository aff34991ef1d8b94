package registrationflow;

import com.evtario.sportpesa.authmodule.data.params.RegistrationIoMParams;

/**
 * View of the account step of the IoM registration (username, password, phone, email, country of
 * residence).
 */
public interface FormView {

    /** An error under the email. */
    void showErrorMessage(int messageRes);

    /** No country of residence chosen. */
    void showDobError();

    /** An error under the username. */
    void showSecondaryError(int messageRes);

    /** An error under the password. */
    void showTertiaryError(int messageRes);

    /** The phone number is not valid. */
    void showPhoneError();

    /** The account data was accepted: go on to the personal details for its country. */
    void applyCountryRules(RegistrationIoMParams params);
}
