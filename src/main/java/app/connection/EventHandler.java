/*
 * Declares every event a connection state must answer, one callback each. Most service-state
 * events share ServiceStateEvent and are told apart only by which method the machine calls.
 * Connect, run-task, task-result, failure and timeout events carry their own types. States such as
 * DisconnectedState override the callbacks they care about and move the machine from there.
 */
package app.connection;

import app.events.ConnectEvent;
import app.events.RunTaskEvent;
import app.events.ServiceStateEvent;
import app.events.TaskDataEvent;
import app.events.TaskFailedEvent;
import app.events.TaskTimeOutEvent;
import app.machine.visitor.EventVisitor;

/**
 * A state of the connection state machine: one method per event it can receive.
 */
public interface EventHandler extends EventVisitor {
    void onConnect(ConnectEvent event);

    void onRunTask(RunTaskEvent event);

    void onSendState(ServiceStateEvent event);

    void onDisconnect(ServiceStateEvent event);

    void onSecondaryConnect(ServiceStateEvent event);

    void onServiceOn(ServiceStateEvent event);

    void onServiceOff(ServiceStateEvent event);

    void onNetworkLost(ServiceStateEvent event);

    void onNetworkAvailable(ServiceStateEvent event);

    void onSocketProblem(ServiceStateEvent event);

    void onBackgroundTimeout(ServiceStateEvent event);

    void onForeground(ServiceStateEvent event);

    void onBackground(ServiceStateEvent event);

    void onTaskSuccess(TaskDataEvent event);

    void onSecondaryTaskSuccess(TaskDataEvent event);

    void onTaskFailed(TaskFailedEvent event);

    void onTaskTimeOut(TaskTimeOutEvent event);
}
