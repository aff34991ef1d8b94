package tasks;

/** Play services' TaskCompletionSource under the name the crash reporter uses: a TaskHandle. */
public class TaskSource<T> extends TaskHandle<T> {
}
