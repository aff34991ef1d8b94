package app.attachment;

/**
 * Where a shared file is in its transfer. Stored by ordinal, and the file rows switch on the
 * ordinals (0 not started, 1-4 under way, 5 completed, 6 failed, 7 preview error): keep this order.
 * An expired token is under way: the transfer goes on once the token is renewed.
 */
public enum LoadStatus {
    NOT_STARTED,
    REQUESTING_URL,
    UPLOADING,
    DOWNLOADING,
    TOKEN_EXPIRED,
    COMPLETED,
    FAILED,
    PREVIEW_ERROR
}
