package connection;

import app.chat2.ErrorCode;
import logging.Logger;

/** Reports an error message of the messaging socket to the connection's error callbacks. */
public final class ErrorMessageHandler {
    public final ConnectionManager connectionManager;

    public ErrorMessageHandler(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    public final void handleMessage(String message) {
        Logger.instance.warn("ErrorMessageHandler", "socket error: " + message);
        connectionManager.errorCallbacks.reportError(ErrorCode.OPEN_SOCKET, message);
    }
}
