package app.attachment;

/**
 * Where a shared file is in its transfer. Stored by ordinal: keep this order.
 */
public enum LoadStatus {
    NOT_STARTED,
    REQUESTING_URL,
    UPLOADING,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    PREVIEW_ERROR,
    TOKEN_EXPIRED
}
