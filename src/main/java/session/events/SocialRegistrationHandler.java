package session.events;

/** The registration form's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class SocialRegistrationHandler extends session.events.RegistrationPresenter {
}
