package app.credentials;

/**
 * Why the consumer's credentials were refused when connecting (see
 * {@link app.reasons.FailureReason}).
 */
public interface Credentials {
    String name();
}
