package signup;

/** The registration password step's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationStepView extends app.rega.PasswordPresenter {
}
