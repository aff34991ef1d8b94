/*
 * Idle state of the connection state machine. Entering it marks the connection as neither updated
 * nor socket-ready. A connect request moves straight to the connecting state when the network is
 * up; otherwise it sets connectPending, and the next network-available event makes that move.
 * Disconnect clears the pending flag, and socket, network-loss and foreground or background events
 * are ignored.
 */
package app.connection;

import ams.core.AmsConnection;
import app.conversation.ActionDispatcher;
import app.events.ConnectEvent;
import app.events.ServiceStateEvent;
import logging.Logger;

/**
 * Not connected. A connect request starts the connection when the network is up, or waits for
 * the network otherwise.
 */
public final class DisconnectedState extends BaseState {
    /**
     * Public so ForegroundParentState can set it right after moving here on network loss, which
     * makes the next network-available event reconnect.
     */
    public boolean connectPending;

    public DisconnectedState(ConnectionStateMachine machine, String name) {
        super(machine, null, name);
    }

    @Override
    public void enter() {
        AmsConnection connection = machine.clientConfig.connection;
        connection.setIsUpdated(false);
        connection.setSocketReady(false);
    }

    @Override
    public void onConnect(ConnectEvent event) {
        if (ActionDispatcher.isNetworkAvailable()) {
            connectPending = false;
            machine.transitionTo(machine.connectingState);
        } else {
            Logger.instance.info(name, "no network, connecting when it is back");
            connectPending = true;
        }
    }

    @Override
    public void onNetworkAvailable(ServiceStateEvent event) {
        if (connectPending) {
            connectPending = false;
            machine.transitionTo(machine.connectingState);
        }
    }

    @Override
    public void onDisconnect(ServiceStateEvent event) {
        connectPending = false;
    }

    @Override
    public void onSocketProblem(ServiceStateEvent event) {
    }

    @Override
    public void onNetworkLost(ServiceStateEvent event) {
    }

    @Override
    public void onForeground(ServiceStateEvent event) {
    }

    @Override
    public void onBackground(ServiceStateEvent event) {
    }
}
