package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of background work, complete or still running (Play services' Task): listeners added
 * before completion run when it completes, later ones at once.
 */
public class Task<T> {
    /** Runs when the task completes. */
    public interface OnComplete<T> {
        void onComplete(Task<T> task);
    }

    private boolean complete;
    private T result;
    private Exception error;
    private final List<OnComplete<T>> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (error != null) throw new IllegalStateException(error);
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    public Exception getException() {
        return getError();
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setError(Exception e) {
        finish(null, e);
    }

    /** Completes the task unless it already is; false when it was. */
    public boolean trySetResult(T value) {
        synchronized (this) {
            if (complete) return false;
        }
        finish(value, null);
        return true;
    }

    private void finish(T value, Exception e) {
        List<OnComplete<T>> toRun;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            error = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnComplete<T> l : toRun) l.onComplete(this);
    }

    public Task<T> addOnCompleteListener(OnComplete<T> listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) listeners.add(listener);
        }
        if (now) listener.onComplete(this);
        return this;
    }

    /** A task already completed with the value. */
    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }
}
