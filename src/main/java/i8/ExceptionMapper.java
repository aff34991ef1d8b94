package i8;

import com.google.android.gms.common.api.Status;

import dispatch.Dispatcher;

/** Maps a failed call's status to the exception its caller gets (the API's default mapper). */
public final class ExceptionMapper implements Dispatcher {
    public final int kind;

    public ExceptionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Exception getException(Status status) {
        String message = status.getStatusMessage();
        return new Exception(status.getStatusCode() + ": " + (message != null ? message : ""));
    }
}
