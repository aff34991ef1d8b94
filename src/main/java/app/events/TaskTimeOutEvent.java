/*
 * Bus event that hands a timed-out ChatTask to EventHandler.onTaskTimeOut.
 */
package app.events;

import app.connection.EventHandler;
import app.machine.BusEvent;
import app.machine.visitor.EventVisitor;
import app.task.ChatTask;

public final class TaskTimeOutEvent extends BusEvent {
    public final ChatTask task;

    public TaskTimeOutEvent(ChatTask task) {
        super("TaskTimeOutEvent");
        this.task = task;
    }

    @Override
    public void accept(EventVisitor visitor) {
        ((EventHandler)  visitor).onTaskTimeOut(this);
    }

}
