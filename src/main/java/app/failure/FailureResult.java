/*
 * Holds a failure reason, exception and status code fixed at construction; toString puts each on
 * its own line.
 */
package app.failure;

import app.reasons.FailureReason;

public final class FailureResult {

    public final FailureReason failureReason;
    public final Exception exception;
    /**
     * Boxed Integer, so a null status prints as "null" in toString.
     */
    public final Integer statusCode;

    public FailureResult(FailureReason failureReason, Exception exception, Integer statusCode) {
        this.failureReason = failureReason;
        this.exception = exception;
        this.statusCode = statusCode;
    }

    @Override public String toString() {
        return "\nfailureReason: " + failureReason  +
               ", \nexception: " + exception       +
               ", \nstatusCode: " + statusCode;
    }
}
