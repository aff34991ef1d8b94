package presenters;

/** The phone step's view (app.rega.RegistrationView) under the name PhoneFragment implements. */
public interface PhoneRegistrationView extends app.rega.RegistrationView {
}
