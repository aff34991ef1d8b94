package app.registration;

/**
 * The screen hosting the registration steps (RegistrationActivity): the steps reach each other
 * through it.
 */
public interface SecondaryStepFragment {

    /** "Already registered": leave the registration for the login. */
    void handleNavigationClick();
}
