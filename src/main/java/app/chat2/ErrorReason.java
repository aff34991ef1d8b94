package app.chat2;

/**
 * The kind of error reported to the host (onErrorReported).
 */
public enum ErrorReason {
}
