package tasks;

/**
 * Told when a piece of work is done, with its result; also Play services' OnCompleteListener of a
 * task (onGeofencesRemoved). Each passes on to the other: an implementation overrides one of them.
 */
public interface CompletionListener {
    default void complete(Object result) {
        onGeofencesRemoved(result instanceof TaskHandle ? (TaskHandle) result : TaskHandle.completed(result));
    }

    default void onGeofencesRemoved(TaskHandle task) {
        complete(task.isSuccessful() ? task.getResult() : null);
    }
}
