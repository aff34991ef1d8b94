/*
 * Runs the machine's follow-up task list one task at a time once connected. A RunTaskEvent with id
 * -1 restarts at index 0. After each success, next() bumps index and posts id -1 - index, so task
 * n is started by event id -1 - n, and ids that don't match are ignored. A failure logs and clears
 * the current task, which ends the chain.
 */
package app.connection;

import java.util.List;

import app.events.RunTaskEvent;
import app.events.TaskDataEvent;
import app.events.TaskFailedEvent;
import app.task.ChatTask;
import logging.Logger;

/**
 * Connected, in the foreground or the background (kind 3 and 2 foreground, 1 and 0 background).
 * When connecting ends it runs the follow-up tasks (sending the messages queued while offline),
 * started by a RunTaskEvent with id -1.
 */
public final class ConnectedState extends BaseState {
    public final String shortName;
    public final int kind;
    public int index;
    public ChatTask currentTask;

    public ConnectedState(ConnectionStateMachine machine, BaseState parent, String shortName, String name, int kind) {
        super(machine, parent, name);
        this.shortName = shortName;
        this.kind = kind;
    }

    /**
     * Kinds 2 and 3 count as foreground; 0 and 1 as background.
     */
    public final boolean isForeground() {
        return kind >= 2;
    }

    @Override
    public void onRunTask(RunTaskEvent event) {
        // Worked example: after task 0 succeeds, index is 1 and the posted id is -2. Since -1 - 1
        // = -2 matches, task 1 runs; a stale -2 arriving later with index 2 would not match.
        if (event.taskId == -1) {
            index = 0;
        } else if (event.taskId != -1 - index) {
            return;
        }
        List tasks = machine.stateList;
        // A null or exhausted list ends the chain with no task current.
        if (tasks == null || index >= tasks.size()) {
            currentTask = null;
            return;
        }
        ChatTask task = (ChatTask) tasks.get(index);
        currentTask = task;
        task.brandId = machine.brandId;
        task.execute();
    }

    @Override
    public void onTaskSuccess(TaskDataEvent event) {
        next(event);
    }

    @Override
    public void onSecondaryTaskSuccess(TaskDataEvent event) {
        next(event);
    }

    @Override
    public void onTaskFailed(TaskFailedEvent event) {
        Logger.instance.warn(name, "follow-up task failed: " + event.error);
        currentTask = null;
    }

    private void next(TaskDataEvent event) {
        // A success report is ignored when no follow-up task is running, such as after a failure
        // has cleared it.
        if (currentTask == null) {
            return;
        }
        currentTask = null;
        index++;
        machine.sendMessage(new RunTaskEvent(-1 - index));
    }
}
