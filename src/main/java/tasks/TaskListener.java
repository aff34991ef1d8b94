package tasks;

/** A listener a task's registry keeps until the task completes (marker type of its entries). */
public interface TaskListener {
}
