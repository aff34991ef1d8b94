/*
 * Drives one connection attempt for a brand by running a chosen list of tasks in order, one at a
 * time. enter picks the full or the shorter list from the brand's cached connection params. Each
 * RunTaskEvent whose id matches index starts that task and arms a 60-second timeout, and a success
 * that matches the current task advances index and posts the next id. Running past the last task
 * resets the attempt counters and moves to connected foreground. A failure, timeout or socket
 * problem reports the error and moves to disconnected. Unless the error is a certificate or
 * version error, it also posts a ConnectEvent after a back-off delay.
 */
package app.connection;

import java.util.List;

import ams.core.AmsConnection;
import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.events.ConnectEvent;
import app.events.RunTaskEvent;
import app.events.ServiceStateEvent;
import app.events.TaskDataEvent;
import app.events.TaskFailedEvent;
import app.events.TaskTimeOutEvent;
import app.task.ChatTask;
import logging.Logger;

/**
 * Runs the connection tasks one after another (service lookup, authentication, connectors, site
 * settings, socket open). Each task reports back through its forwarder; a success runs the next
 * task, the last one moves the machine to connected. A failure or a time-out disconnects and
 * schedules a new attempt after the back-off delay.
 */
public final class ConnectingState extends BaseState {
    /**
     * Each task gets 60 seconds; a posted check sends a TaskTimeOutEvent if the same task is still
     * current in this state by then.
     */
    public static final long TASK_TIMEOUT_MS = 60000L;

    public List tasks;
    public int index;
    public ChatTask currentTask;

    public ConnectingState(ConnectionStateMachine machine, String name) {
        super(machine, null, name);
    }

    @Override
    public void enter() {
        // The full flow is used when there is no cache, the cache demands it, or either required
        // domain (async messaging, idp) is missing; otherwise the after-login list is used.
        ConnectionParams params = machine.clientConfig.getSyncConfig().getConnectionParamsCache(machine.brandId);
        boolean fullFlow = params == null || params.fullConnectionFlowRequired || !params.isValid();
        tasks = (List) (fullFlow ? machine.components.fullCommandList : machine.components.afterLoginCommandList);
        Logger.instance.info(name, "connecting brand " + machine.brandId + (fullFlow ? " (full flow)" : " (short flow)"));
        // firstAttemptTime is set only on the first attempt of a series and cleared on success,
        // while lastAttemptTime is refreshed on every entry.
        if (machine.firstAttemptTime == 0) {
            machine.firstAttemptTime = System.currentTimeMillis();
        }
        machine.lastAttemptTime = System.currentTimeMillis();
        index = 0;
        // The first task is started through onRunTask with id 0, matching the index just reset.
        machine.sendMessage(new RunTaskEvent(0));
    }

    @Override
    public void exit() {
        // Clearing currentTask makes a pending timeout check and any late success report do
        // nothing after the state is left.
        currentTask = null;
    }

    @Override
    public void onRunTask(RunTaskEvent event) {
        // Only the id equal to the current index runs, so events from an earlier attempt, or
        // events arriving while another state is current, are dropped.
        if (machine.currentState != this || event.taskId != index) {
            return;
        }
        // An index past the last task means every task succeeded, so the counters are reset, the
        // full-flow flag is cleared, the machine goes connected, and follow-up tasks start with id
        // -1.
        if (index >= tasks.size()) {
            Logger.instance.info(name, "brand " + machine.brandId + " connected");
            machine.attemptCount = 0;
            machine.firstAttemptTime = 0;
            ConnectionStateMachine.setFullConnectionFlowRequired(machine, machine.brandId, false);
            machine.transitionTo(machine.connectedForegroundState);
            machine.sendMessage(new RunTaskEvent(-1));
            return;
        }
        ChatTask task = (ChatTask) tasks.get(index);
        currentTask = task;
        task.brandId = machine.brandId;
        // The running task is registered by name in the shared activeTasks map; success, failure
        // and disconnect remove it again.
        ChatTask.activeTasks.put(task.getTaskName(), task);
        Logger.instance.info(name, "running task " + (index + 1) + "/" + tasks.size() + ": " + task.getTaskName());
        // runningIndex ties the timer to this run; together with the state and task checks, a
        // timer left from an earlier task or attempt does nothing.
        final int runningIndex = index;
        machine.postDelayed(() -> {
            if (machine.currentState == this && index == runningIndex && currentTask == task) {
                machine.sendMessage(new TaskTimeOutEvent(task));
            }
        }, TASK_TIMEOUT_MS);
        // A task that throws while starting is handled like a socket-open failure, so the normal
        // retry path applies.
        try {
            task.execute();
        } catch (RuntimeException e) {
            Logger.instance.error(name, "task " + task.getTaskName() + " failed to start: " + e);
            onFailure(ErrorCode.OPEN_SOCKET, CertificateErrorCode.UNKNOWN, e);
        }
    }

    @Override
    public void onTaskSuccess(TaskDataEvent event) {
        handleSuccess(event);
    }

    @Override
    public void onSecondaryTaskSuccess(TaskDataEvent event) {
        handleSuccess(event);
    }

    public void handleSuccess(TaskDataEvent event) {
        // A success counts only when its payload equals the current task's simple class name;
        // otherwise, or with no task running, it is logged as unhandled.
        if (currentTask == null || !currentTask.getClass().getSimpleName().equals(event.getPayload())) {
            unhandled(event);
            return;
        }
        ChatTask.activeTasks.remove(currentTask.getTaskName());
        currentTask = null;
        index++;
        // Each success advances by one. For example, with five tasks, event id 5 finds index equal
        // to size and completes the attempt.
        machine.sendMessage(new RunTaskEvent(index));
    }

    @Override
    public void onTaskFailed(TaskFailedEvent event) {
        if (currentTask == null) {
            unhandled(event);
            return;
        }
        onFailure(event.provider, event.failureType, event.error);
    }

    @Override
    public void onTaskTimeOut(TaskTimeOutEvent event) {
        // The comparison is by identity, so a timeout for a task that already finished or was
        // replaced is ignored.
        if (event.task != currentTask) {
            return;
        }
        onFailure(ErrorCode.OPEN_SOCKET, CertificateErrorCode.UNKNOWN, new Exception("task timed out: " + event.task.getTaskName()));
    }

    /**
     * Reports the error, goes back to disconnected and asks for a new attempt after the back-off
     * delay. A CSDS error means the service domains changed, so the next attempt runs the full flow.
     */
    public void onFailure(ErrorCode errorCode, CertificateErrorCode certificateErrorCode, Exception error) {
        String taskName = currentTask != null ? currentTask.getTaskName() : "?";
        Logger.instance.error(name, "task " + taskName + " failed: " + error);
        if (currentTask != null) {
            ChatTask.activeTasks.remove(currentTask.getTaskName());
        }
        currentTask = null;
        ConnectionStateMachine.broadcastConnectingError(machine, errorCode, certificateErrorCode,
                error != null ? error.getMessage() : taskName);
        // Marking the brand here makes the next enter pick the full command list.
        if (errorCode == ErrorCode.CSDS) {
            ConnectionStateMachine.setFullConnectionFlowRequired(machine, machine.brandId, true);
        }
        // The connection is read before the transition and used only for the brand id in the retry
        // log.
        AmsConnection connection = machine.clientConfig.connection;
        machine.transitionTo(machine.disconnectedState);
        // No retry is scheduled for these two errors; the machine stays disconnected until
        // something else sends a ConnectEvent.
        if (errorCode == ErrorCode.INVALID_CERTIFICATE || errorCode == ErrorCode.VERSION) {
            return;
        }
        int attempt = ConnectionStateMachine.incrementAttempt(machine);
        // When incrementAttempt returns 0 for a CSDS failure, the retry is immediate (delay 0);
        // otherwise the back-off policy picks the delay for that attempt number.
        long delay = errorCode == ErrorCode.CSDS && attempt == 0 ? 0L : machine.backoffPolicy.getDelay(attempt);
        Logger.instance.info(name, "retrying brand " + connection.brandId + " in " + delay + " ms");
        machine.postDelayed(() -> machine.sendMessage(new ConnectEvent()), delay);
    }

    @Override
    public void onConnect(ConnectEvent event) {
        // A second connect request while tasks run is only logged.
        Logger.instance.debug(name, "already connecting");
    }

    @Override
    public void onDisconnect(ServiceStateEvent event) {
        if (currentTask != null) {
            ChatTask.activeTasks.remove(currentTask.getTaskName());
        }
        machine.transitionTo(machine.disconnectingState);
    }

    @Override
    public void onSocketProblem(ServiceStateEvent event) {
        // Socket trouble counts as a failure only while a task is running.
        if (currentTask != null) {
            onFailure(ErrorCode.OPEN_SOCKET, CertificateErrorCode.SOCKET, new Exception("socket problem while connecting"));
        }
    }

    @Override
    public void onNetworkLost(ServiceStateEvent event) {
        // Unlike onFailure, losing the network reports no error and schedules no retry.
        currentTask = null;
        machine.transitionTo(machine.disconnectedState);
    }

    /**
     * Moving between foreground and background does not interrupt connecting.
     */
    @Override
    public void onBackground(ServiceStateEvent event) {
    }

    @Override
    public void onForeground(ServiceStateEvent event) {
    }
}
