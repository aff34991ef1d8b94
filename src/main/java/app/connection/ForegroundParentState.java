package app.connection;

import app.events.ConnectEvent;
import app.events.ServiceStateEvent;
import logging.Logger;

/**
 * Parent of the connected states while the app is in the foreground: handles what both of them
 * do the same way.
 */
public final class ForegroundParentState extends BaseState {

    public ForegroundParentState(ConnectionStateMachine machine, String name) {
        super(machine, null, name);
    }

    @Override
    public void onConnect(ConnectEvent event) {
        Logger.instance.debug(name, "already connected");
    }

    @Override
    public void onDisconnect(ServiceStateEvent event) {
        machine.transitionTo(machine.disconnectingState);
    }

    /**
     * The socket dropped: connect again.
     */
    @Override
    public void onSocketProblem(ServiceStateEvent event) {
        machine.clientConfig.connection.setSocketReady(false);
        machine.transitionTo(machine.connectingState);
    }

    @Override
    public void onNetworkLost(ServiceStateEvent event) {
        machine.transitionTo(machine.disconnectedState);
        machine.disconnectedState.connectPending = true;
    }

    @Override
    public void onBackground(ServiceStateEvent event) {
        machine.transitionTo(machine.connectedBackgroundState);
    }

    @Override
    public void onForeground(ServiceStateEvent event) {
    }

    @Override
    public void onNetworkAvailable(ServiceStateEvent event) {
    }
}
