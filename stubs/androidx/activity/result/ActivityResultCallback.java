// Stand-in for androidx.activity.result (ActivityResultCallback: receives a launched request's result).
package androidx.activity.result;

/** Receives the parsed result of a request started through an {@link ActivityResultLauncher}. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
