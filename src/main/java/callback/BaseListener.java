package callback;

/** Told when a service client fails to connect; the result says why. */
public interface BaseListener {
    void onConnectionFailed(Object result);
}
