package tasks;

/**
 * A step run when a task completes (Play services' Continuation.then), giving the next result or
 * task. The merged classes implement it under two names: then(PendingTask) is the one callers use,
 * onRemoteConfigFetched(TaskHandle) the one the config fetch's step implements.
 */
public interface TaskContinuation {
    default Object then(PendingTask task) throws Exception {
        return onRemoteConfigFetched(task);
    }

    default Object onRemoteConfigFetched(TaskHandle task) throws Exception {
        throw new UnsupportedOperationException("This continuation implements then(PendingTask)");
    }
}
