// Stand-in for datatransport (SynchronizationException: a failed guarded section).
package com.google.android.datatransport.runtime.synchronization;

/** Thrown when a guarded (synchronized) storage section fails. */
public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
