package app.registrationiom;

/** The IoM personal details step's presenter (signup.RegistrationPresenter) under the name the presenter binder uses. */
public class RegistrationPresenter extends signup.RegistrationPresenter {
}
