/*
 * Bus event that asks an EventHandler, through onRunTask, to run the task identified by taskId.
 */
package app.events;

import app.connection.EventHandler;
import app.machine.BusEvent;
import app.machine.visitor.EventVisitor;

public final class RunTaskEvent extends BusEvent {
    public RunTaskEvent() {
        super("RunTaskEvent");
    }

    public RunTaskEvent(final int taskId) {
        super("RunTaskEvent");
        this.taskId = taskId;
    }

    @Override
    public void accept(EventVisitor visitor) {
        ((EventHandler) visitor).onRunTask(this);
    }

    /**
     * Appends the id, so task 5 prints as the base text followed by " #5"; the no-argument
     * constructor leaves the id at 0.
     */
    public String toString() {
        return super.toString() + " #" + taskId;
    }

    public int taskId;
}
