package storage;

/**
 * Whether the consumer is authenticated.
 */
public enum AuthState {
    NOT_AUTHENTICATED,
    AUTH_IN_PROGRESS,
    AUTHENTICATED,
    AUTH_FAILED
}
