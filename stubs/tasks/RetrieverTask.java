// Stand-in for the com.google.android.gms.tasks.Task<Void> that SmsRetrieverClient's start call returns (Play services).
package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of starting the SMS retriever: success and failure listeners run when it completes
 * (at once when it already has).
 */
public class RetrieverTask {
    private boolean complete;
    private Exception error;
    private final List<SuccessListener> successListeners = new ArrayList<>();
    private final List<FailureListener> failureListeners = new ArrayList<>();

    public RetrieverTask addSuccessListener(SuccessListener listener) {
        if (!complete) successListeners.add(listener);
        else if (error == null) listener.onSuccess(null);
        return this;
    }

    public RetrieverTask addFailureListener(FailureListener listener) {
        if (!complete) failureListeners.add(listener);
        else if (error != null) listener.onFailure(error);
        return this;
    }

    /** Completes the task: successfully when error is null. */
    public void complete(Exception error) {
        if (complete) return;
        complete = true;
        this.error = error;
        if (error == null) {
            for (SuccessListener l : successListeners) l.onSuccess(null);
        } else {
            for (FailureListener l : failureListeners) l.onFailure(error);
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
