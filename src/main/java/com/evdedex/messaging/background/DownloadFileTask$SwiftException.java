package com.evdedex.messaging.background;

/** A file download from the chat's file storage (swift) failed; the cause says why. */
public final class DownloadFileTask$SwiftException extends Exception {
    public DownloadFileTask$SwiftException(Throwable cause) {
        super(cause);
    }
}
