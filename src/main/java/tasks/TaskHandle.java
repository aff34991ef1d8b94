package tasks;

/** A task its creator completes (Play services' TaskCompletionSource and its Task in one). */
public class TaskHandle<T> extends Task<T> {
    public Task<T> getTask() {
        return this;
    }

    public static <T> TaskHandle<T> completed(T value) {
        TaskHandle<T> handle = new TaskHandle<>();
        handle.setResult(value);
        return handle;
    }
}
