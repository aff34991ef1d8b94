package app.registrationiom;

/** The IoM account step's presenter (registrationflow.RegistrationPresenter) under the name the presenter binder uses. */
public class ViewReferences extends registrationflow.RegistrationPresenter {
}
