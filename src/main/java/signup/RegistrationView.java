package signup;

import com.evtario.sportpesa.authmodule.data.params.PersonalDetailsRegIoM;

/**
 * View of the personal-details step of the IoM registration: the error marks of its fields and
 * the login once the account exists.
 */
public interface RegistrationView {

    void showFirstNameError();

    /** An error under the last name. */
    void showSecondaryError();

    default void showLastNameError() {
        showSecondaryError();
    }

    void showTermsError();

    /** The marketing emails consent is required in this country. */
    void showEmailsError();

    /** A date-of-birth error whose text takes the minimum age. */
    void showFieldError(int messageRes, int minimumAge);

    /** An error under the address. */
    void showResAddressError();

    default void showEmailError() {
        showResAddressError();
    }

    void showReferralError();

    void showStateError();

    void showDocumentIdError();

    /** Some fields are wrong: the screen with this name reviews them. */
    void showNotice(String screenName);

    /** The account exists: log in with these credentials. */
    void saveCredentials(PersonalDetailsRegIoM details);
}
