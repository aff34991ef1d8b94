// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks).
package f5;

/** Completes a task once, with a result or an exception. */
public class TaskCompletion {
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Returns false once the task is complete, unlike Play services' setResult, which throws
     * IllegalStateException.
     */
    public synchronized boolean setResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    public synchronized boolean setException(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        exception = e;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
