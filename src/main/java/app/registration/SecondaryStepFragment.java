package app.registration;

/**
 * The screen hosting the registration steps (RegistrationActivity): the steps reach each other
 * through it.
 */
public interface SecondaryStepFragment {

    /** "I have a registration code": go to the code page with empty fields. */
    void handleNavigationClick();
}
