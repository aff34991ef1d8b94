/*
 * Callback contract reporting completion through onDone, failure through onError.
 */
package push.notification;

public interface PushCallback {
    void onDone();
    void onError();
}
