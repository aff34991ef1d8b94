package dispatch;

import com.google.android.gms.common.api.Status;

/** Turns a failed call's status into the exception its caller receives. */
public interface Dispatcher {
    Exception getException(Status status);
}
