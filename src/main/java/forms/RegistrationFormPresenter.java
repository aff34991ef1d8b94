package forms;

/** The IoM personal details step's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationFormPresenter extends app.registrationiom.RegistrationPresenter {
}
