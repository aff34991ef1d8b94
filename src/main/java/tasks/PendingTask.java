package tasks;

import java.util.concurrent.Executor;

/**
 * A task as the wiring and the SMS retriever hand it on (Play services' Task): completed by its
 * creator, with follow-up steps chained by continueWithTask.
 */
public class PendingTask<T> extends TaskHandle<T> {

    /**
     * Runs the continuation on the executor once this task completes; the returned task completes
     * with the continuation's result, or with the outcome of the task it returns.
     */
    public PendingTask continueWithTask(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        addOnCompleteListener(done -> executor.execute(() -> {
            try {
                Object result = continuation.then(this);
                if (result instanceof Task) {
                    ((Task<Object>) result).addOnCompleteListener(follow -> {
                        if (follow.isSuccessful()) {
                            next.setResult(follow.getResult());
                        } else {
                            next.setError(follow.getError());
                        }
                    });
                } else {
                    next.setResult(result);
                }
            } catch (Exception e) {
                next.setError(e);
            }
        }));
        return next;
    }

    /** Runs the listener with the result once this task succeeds (at once when it already has). */
    public PendingTask<T> addSuccessListener(SuccessListener<T> listener) {
        addOnCompleteListener(done -> {
            if (done.isSuccessful()) listener.onSuccess(done.getResult());
        });
        return this;
    }

    /** Runs the listener with the error once this task fails (at once when it already has). */
    public PendingTask<T> addFailureListener(FailureListener listener) {
        addOnCompleteListener(done -> {
            if (!done.isSuccessful()) listener.onFailure(done.getError());
        });
        return this;
    }
}
