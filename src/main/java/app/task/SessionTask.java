/*
 * Closes the brand's socket as a connection step. If the socket URL is unknown or the socket is
 * already closed or not yet started, the step succeeds at once. Otherwise SocketCloseCallback
 * waits for the socket to close and reports then.
 */
package app.task;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import logging.Logger;
import platform.App;
import socket.SocketHandler;
import socket.SocketManager;
import socket.SocketState;

/**
 * Closes the brand's socket and reports when it is closed (through a SocketCloseCallback).
 */
public final class SessionTask extends ChatTask {

    @Override
    public final String getTaskName() {
        return "CloseConnectionTask";
    }

    @Override
    public final void execute() {
        String socketUrl = ((AppContext) ChatDispatcher.getInstance().owner).accountsManager.getConnectionUrl(brandId);
        SocketManager manager = SocketManager.getInstance();
        SocketState state = manager.getSocketState(socketUrl);
        // INIT counts as closed: a socket that never connected has nothing to close.
        if (socketUrl == null || state == SocketState.CLOSED || state == SocketState.INIT) {
            Logger.instance.debug("CloseConnectionTask", "socket already closed");
            listener.onSuccess();
            return;
        }
        // The close start time is recorded before disconnecting, so it covers the whole close.
        App.closeStartTime = System.currentTimeMillis();
        // The state listener is registered before disconnect, so a close that happens quickly is
        // still heard.
        manager.registerStateListener(socketUrl, new SocketCloseCallback(this, socketUrl));
        SocketHandler handler = manager.getOrCreateSocket(socketUrl);
        handler.disconnect();
    }
}
