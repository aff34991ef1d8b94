package session.events;

/** The code confirmation's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class SocialRegistrationController extends session.events.OtpPresenter {
}
