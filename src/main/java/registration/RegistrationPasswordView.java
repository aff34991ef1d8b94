package registration;

import app.bootstrap.View2;

/**
 * The password step of the registration: told that it succeeded, with the user and password.
 */
public interface RegistrationPasswordView extends View2 {
    void onRegaPasswordStepSuccess(String username, String password);
}
