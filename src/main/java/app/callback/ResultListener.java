package app.callback;

/**
 * Receives the result of a {@link Deferred} once its work has run.
 */
public interface ResultListener {
    void onResult(Object result);
}
