/*
 * Callbacks a request registers for failure or a parsed result.
 */
package socket;

public interface SocketCallback {
    void onError();
    void onSuccess(Object result);
}
