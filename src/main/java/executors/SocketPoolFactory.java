package executors;

import responses.ResponseMap;
import socket.SocketHandler;

/**
 * Builds socket handlers that share one response map, each with its own worker sessions.
 */
public final class SocketPoolFactory {
    public final int kind;
    public final ExecutorFactory executorFactory = new ExecutorFactory();

    public SocketPoolFactory(int kind) {
        this.kind = kind;
    }

    public final SocketHandler create(ResponseMap responseMap) {
        SocketHandler handler = new SocketHandler(responseMap);
        handler.executorFactory = executorFactory;
        handler.clientConfig = executorFactory;
        handler.socketFactory = this;
        handler.initResources();
        return handler;
    }
}
