package model;

/**
 * Why authentication failed on the client side: the anonymous consumer expired, or the identity
 * provider's answer could not be read.
 */
public enum ErrorType {
    USER_EXPIRED,
    CLIENT
}
