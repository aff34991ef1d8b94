// Stand-in for Play services (Status: the outcome of an API call).
package com.google.android.gms.common.api;

/** The outcome of a Play services call: a status code (0 success) and an optional message. */
public final class Status {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);
    public static final Status RESULT_TIMEOUT = new Status(15);
    public static final Status RESULT_CANCELED = new Status(16);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public Status getStatus() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Status && ((Status) o).statusCode == statusCode
                && java.util.Objects.equals(((Status) o).statusMessage, statusMessage);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(statusCode, statusMessage);
    }

    @Override
    public String toString() {
        // The resolution always prints as null because this stub holds none, whereas Play
        // services' Status can carry a PendingIntent that resolves the error.
        return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}";
    }
}
