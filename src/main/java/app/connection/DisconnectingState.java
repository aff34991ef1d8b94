package app.connection;

import ams.core.AmsConnection;
import app.events.ConnectEvent;
import app.events.ServiceStateEvent;
import socket.SocketHandler;
import socket.SocketManager;

/**
 * Closes the brand's socket, drops its pending requests and moves to disconnected. A connect
 * request handed over with the transition starts a new connection right after.
 */
public final class DisconnectingState extends BaseState {

    public DisconnectingState(ConnectionStateMachine machine, String name) {
        super(machine, null, name);
    }

    @Override
    public void enter() {
        AmsConnection connection = machine.clientConfig.connection;
        String socketUrl = connection.hostApp.accountsManager.getConnectionUrl(machine.brandId);
        if (socketUrl != null) {
            SocketHandler handler = SocketManager.getInstance().getOrCreateSocket(socketUrl);
            if (handler != null) {
                handler.disconnect();
            }
        }
        AmsConnection.disconnect(connection);
        machine.transitionTo(machine.disconnectedState);
    }

    @Override
    public void onConnect(ConnectEvent event) {
        machine.transitionWithMessage(machine.disconnectedState, event);
    }

    @Override
    public void onDisconnect(ServiceStateEvent event) {
    }
}
