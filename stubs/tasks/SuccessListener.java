// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services), under the name the code uses.
package tasks;

/** Told the result of a task that succeeded. */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
