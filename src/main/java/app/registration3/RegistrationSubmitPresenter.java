package app.registration3;

/** The ID verification step's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationSubmitPresenter extends session.events.VerifyIdPresenter {
}
