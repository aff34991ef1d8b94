/*
 * Serves as one result callback for two operations, picked by kind. Kind 0 reports the socket
 * getUpdates request on an AmsConnection target. On success it marks the socket ready, and on
 * error it passes the connection to onSocketProblem. Any other kind only logs the outcome of
 * clearing the Pusher unread count, and expects a ClearUnreadTask target.
 */
package ams.core;

import platform.App;
import logging.Logger;
import app.task.ClearUnreadTask;
import infra.ResultCallback2;

public final class AmsCallback implements ResultCallback2 {
    /**
     * 0 requires an AmsConnection target and any other value requires a ClearUnreadTask; a
     * mismatched target fails at the cast.
     */
    public final int kind;
    public final Object target;

    public AmsCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                Logger.instance.warn("AmsConnection", 2, "getUpdates - Error. ", error);
                AmsConnection.onSocketProblem((AmsConnection) this.target);
                break;
            default:
                Exception e = (Exception) error;
                Logger.instance.error("AmsMessages", 129, new StringBuilder().append("sendReadAckToPusherIfRequired: Failed to Clear Pusher unread count for dialogId: ").append((String) ((ClearUnreadTask) this.target).dialogId).toString());
        }

    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                // The logged analytics time is the current time in milliseconds minus
                // App.socketOpenTime, taken before the connection is marked ready.
                Logger.instance.info("AmsConnection", 2, "getUpdates - Socket connection updates Success");
                Logger.instance.verbose("AmsConnectionAnalytics", 2, "OpenSocketTask: socket ready! time since socket opened: " + (System.currentTimeMillis() - App.socketOpenTime));
                ((AmsConnection) this.target).setSocketReady(true);
                break;
            default:
                // The result is cast to String, and for this kind the outcome is only logged.
                String response = (String) result;
                Logger.instance.debug("AmsMessages", new StringBuilder().append("sendReadAckToPusherIfRequired: Cleared Pusher unread count for dialogId: ").append((String) ((ClearUnreadTask) this.target).dialogId).toString());
        }

    }
}
