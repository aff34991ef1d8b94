/*
 * Opens a socket connection when run, passing the stored connection parameters to the handler's
 * wrapper.
 */
package app.runnables;

import app.connection.ConnectionParams;
import socket.SocketHandler;

/**
 * Opens the handler's socket with the given connection parameters (kind 12).
 */
public final class SocketConnectRunnable implements Runnable {
    public final SocketHandler handler;
    public final ConnectionParams params;
    public final int kind;

    public SocketConnectRunnable(SocketHandler handler, ConnectionParams params, int kind) {
        this.handler = handler;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The connect runs on whichever thread executes this runnable.
        handler.wrapper.connect(params);
    }
}
