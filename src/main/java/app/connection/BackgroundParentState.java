package app.connection;

import app.events.ConnectEvent;
import app.events.ServiceStateEvent;

/**
 * Parent of the connected states while the app is in the background. The connection is closed
 * when the background time-out ends; coming back to the foreground keeps it.
 */
public final class BackgroundParentState extends BaseState {

    public BackgroundParentState(ConnectionStateMachine machine, String name) {
        super(machine, null, name);
    }

    @Override
    public void onConnect(ConnectEvent event) {
        machine.transitionTo(machine.connectedForegroundState);
    }

    @Override
    public void onForeground(ServiceStateEvent event) {
        machine.transitionTo(machine.connectedForegroundState);
    }

    @Override
    public void onBackground(ServiceStateEvent event) {
    }

    @Override
    public void onBackgroundTimeout(ServiceStateEvent event) {
        machine.transitionTo(machine.disconnectingState);
    }

    @Override
    public void onDisconnect(ServiceStateEvent event) {
        machine.transitionTo(machine.disconnectingState);
    }

    @Override
    public void onSocketProblem(ServiceStateEvent event) {
        machine.clientConfig.connection.setSocketReady(false);
        machine.transitionTo(machine.disconnectedState);
    }

    @Override
    public void onNetworkLost(ServiceStateEvent event) {
        machine.transitionTo(machine.disconnectedState);
    }

    @Override
    public void onNetworkAvailable(ServiceStateEvent event) {
    }
}
