package signup;

/** The registration phone step's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationStepPresenter extends app.rega.RegistrationPresenter {
}
