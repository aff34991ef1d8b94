// Stand-in for androidx.lifecycle (Observer: receives a LiveData's values).
package androidx.lifecycle;

/** Receives each value a {@link LiveData} holds while its owner is active. */
public interface Observer<T> {
    void onChanged(T value);
}
