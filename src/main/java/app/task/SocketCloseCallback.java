/*
 * Watches socket state changes after a close request and reports the outcome to the SessionTask's
 * listener. States with ordinal 4 or 5 count as closed and report success, logging the duration
 * since App.closeStartTime. Ordinal 3 is ignored so that listening continues, and any other state
 * reports a CLOSING_SOCKET error. The callback is unregistered from socketId before either report,
 * so a close yields a single result.
 */
package app.task;

import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import logging.Logger;
import platform.App;
import socket.SocketManager;
import socket.SocketState;
import app.callback.ResultCallback2;

/**
 * Used for callback of the web socket
 */
public final class SocketCloseCallback implements ResultCallback2 {

    public final SessionTask task;
    public final String socketId;

    public SocketCloseCallback(SessionTask task, String socketId) {
        this.task = task;
        this.socketId = socketId;
    }

    /**
     * Progress events carry no meaning for closing and are ignored.
     */
    @Override public final void onProgress(final String event, final int percent) {
    }

    @Override public final void onResult(final SocketState newState) {
        final Logger logger = Logger.defaultLogger;
        logger.info("CloseConnectionTask", "new socket state:" + newState.name());
        final int ordinal = newState.ordinal();
        // The state with ordinal 3 is ignored.
        if (ordinal != 3) {
            if (ordinal != 4 && ordinal != 5) {
                // Something happen and socket is still running
                SocketManager.getInstance().unregisterStateListener(this.socketId, this);
                final String message = "Failed to close socket. Current status: " + newState.name();
                final Exception e = new Exception(message);
                task.listener.onError(ErrorCode.CLOSING_SOCKET, CertificateErrorCode.SOCKET, e);
            } else {
                // Successful completion.
                SocketManager.getInstance().unregisterStateListener(this.socketId, this);
                App.closeEndTime = System.currentTimeMillis();
                logger.log("AmsConnectionAnalytics", 2,
                        "CloseConnectionTask: task time = " + (App.closeEndTime - App.closeStartTime) + " millis");
                task.listener.onSuccess();
            }
        }
    }

}
