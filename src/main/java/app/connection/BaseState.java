/*
 * Base of the connection machine's states. Each event handler passes the event up to the parent
 * state, or, at a root (parent null), logs it at debug level and drops it. Subclasses override
 * only the events they act on, so an unhandled event climbs the parent chain until some state
 * handles it or a root logs it. enter and exit do nothing by default. toString yields the state
 * name, which is what log lines show when a state is concatenated.
 */
package app.connection;

import app.events.ConnectEvent;
import app.events.RunTaskEvent;
import app.events.ServiceStateEvent;
import app.events.TaskDataEvent;
import app.events.TaskFailedEvent;
import app.events.TaskTimeOutEvent;
import logging.Logger;
import statemachine.State;

/**
 * Base of the connection states: an event the state does not handle goes to its parent state, or
 * is logged and dropped when there is none.
 */
public abstract class BaseState implements EventHandler, State {
    public final ConnectionStateMachine machine;
    public final String name;
    /**
     * Null marks a root state. A non-null parent receives every event this state does not
     * override.
     */
    public final BaseState parent;

    public BaseState(ConnectionStateMachine machine, BaseState parent, String name) {
        this.machine = machine;
        this.parent = parent;
        this.name = name;
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    /**
     * Logs under the state's own name, with the event's toString as the text; nothing else happens
     * to the event.
     */
    public final void unhandled(Object event) {
        Logger.instance.debug(name, "ignoring " + event);
    }

    @Override
    public void onConnect(ConnectEvent event) {
        // Delegation is recursive: for a chain child, parent, root, an event none of them
        // overrides ends in the root's unhandled call.
        if (parent != null) parent.onConnect(event); else unhandled(event);
    }

    @Override
    public void onRunTask(RunTaskEvent event) {
        if (parent != null) parent.onRunTask(event); else unhandled(event);
    }

    @Override
    public void onSendState(ServiceStateEvent event) {
        if (parent != null) parent.onSendState(event); else unhandled(event);
    }

    @Override
    public void onDisconnect(ServiceStateEvent event) {
        if (parent != null) parent.onDisconnect(event); else unhandled(event);
    }

    @Override
    public void onSecondaryConnect(ServiceStateEvent event) {
        if (parent != null) parent.onSecondaryConnect(event); else unhandled(event);
    }

    @Override
    public void onServiceOn(ServiceStateEvent event) {
        if (parent != null) parent.onServiceOn(event); else unhandled(event);
    }

    @Override
    public void onServiceOff(ServiceStateEvent event) {
        if (parent != null) parent.onServiceOff(event); else unhandled(event);
    }

    @Override
    public void onNetworkLost(ServiceStateEvent event) {
        if (parent != null) parent.onNetworkLost(event); else unhandled(event);
    }

    @Override
    public void onNetworkAvailable(ServiceStateEvent event) {
        if (parent != null) parent.onNetworkAvailable(event); else unhandled(event);
    }

    @Override
    public void onSocketProblem(ServiceStateEvent event) {
        if (parent != null) parent.onSocketProblem(event); else unhandled(event);
    }

    @Override
    public void onBackgroundTimeout(ServiceStateEvent event) {
        if (parent != null) parent.onBackgroundTimeout(event); else unhandled(event);
    }

    @Override
    public void onForeground(ServiceStateEvent event) {
        if (parent != null) parent.onForeground(event); else unhandled(event);
    }

    @Override
    public void onBackground(ServiceStateEvent event) {
        if (parent != null) parent.onBackground(event); else unhandled(event);
    }

    @Override
    public void onTaskSuccess(TaskDataEvent event) {
        if (parent != null) parent.onTaskSuccess(event); else unhandled(event);
    }

    @Override
    public void onSecondaryTaskSuccess(TaskDataEvent event) {
        if (parent != null) parent.onSecondaryTaskSuccess(event); else unhandled(event);
    }

    @Override
    public void onTaskFailed(TaskFailedEvent event) {
        if (parent != null) parent.onTaskFailed(event); else unhandled(event);
    }

    @Override
    public void onTaskTimeOut(TaskTimeOutEvent event) {
        if (parent != null) parent.onTaskTimeOut(event); else unhandled(event);
    }

    @Override
    public String toString() {
        // Returning the name lets states print readably when they are concatenated into log
        // messages.
        return name;
    }
}
