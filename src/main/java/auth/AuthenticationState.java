package auth;

/**
 * The step of authentication a request is for: the host app's own authentication, the
 * anonymous consumer's authorization, or its sign-up. The order matters: replies are read by
 * ordinal.
 */
public enum AuthenticationState {
    AUTH,
    UN_AUTH,
    SIGN_UP
}
