// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services), under the name the code uses.
package tasks;

/** Told the error of a task that failed. */
public interface FailureListener {
    void onFailure(Exception e);
}
