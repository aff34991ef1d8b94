package app.registration3;

/** The request-code dialog's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationWorker extends app.registration3.RequestCodeDialogPresenter {
}
