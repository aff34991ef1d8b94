/*
 * Result callback: onSuccess gets a value, onError gets the failure.
 */
package infra;

public interface ResultCallback2 {
    void onSuccess(Object oldValue);

    void onError(Throwable error);
}
