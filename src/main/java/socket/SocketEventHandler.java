package socket;

/**
 * Receives the state changes and disconnect notices of one socket.
 */
public interface SocketEventHandler {
    void onStateChanged(SocketState state);

    void onDisconnected(String reason, int code);
}
