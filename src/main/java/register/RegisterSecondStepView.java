package register;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import java.util.List;

import app.bootstrap.View2;

/**
 * The second registration step: told that it succeeded, with the parameters and the groups to
 * go on with.
 */
public interface RegisterSecondStepView extends View2 {
    void onRegaSecondStepSuccess(RegistrationParams params, List groups);
}
