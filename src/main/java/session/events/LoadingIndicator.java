package session.events;

/** The request-code screen's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class LoadingIndicator extends app.requestcode.LoadingIndicator {
}
