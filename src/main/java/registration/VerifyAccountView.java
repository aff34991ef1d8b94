package registration;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import app.bootstrap.View2;

/**
 * The account verification step: logs the verified account in, or opens the verification again
 * showing an error.
 */
public interface VerifyAccountView extends View2 {
    void login(String username, String password);

    void openVerifyAccountShowingError(RegistrationParams params, int errorCode);
}
