package tasks;

/** Told when a task completes (Play services' OnCompleteListener, under the name the wiring gives it). */
public interface TaskCompleteListener {
    void removeListener(PendingTask task);
}
