package app.reasons;

import app.credentials.Credentials;

/**
 * Why authentication failed: the token was refused, it expired, the identity provider could not
 * be reached, or its answer could not be read.
 */
public enum FailureReason implements Credentials {
    INVALID_CERTIFICATE,
    TOKEN_EXPIRED,
    USER_EXPIRED,
    NETWORK,
    CLIENT,
    UNKNOWN
}
