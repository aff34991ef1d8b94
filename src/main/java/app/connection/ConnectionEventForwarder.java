/*
 * Forwards a task's callbacks to a StateMachine as messages tagged with the task name. Errors and
 * failures become a TaskFailedEvent, and success becomes a TaskDataEvent whose code depends on the
 * last reported flow flag.
 */
package app.connection;

import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.events.TaskDataEvent;
import app.events.TaskFailedEvent;
import app.task.TaskCallback;
import statemachine.StateMachine;
import app.credentials.Credentials;

public final class ConnectionEventForwarder implements TaskCallback {
    /**
     * Starts false and changes only through onStateChanged, so a success reported before any state
     * change sends code 1.
     */
    public boolean fullFlowRequired;
    public StateMachine stateMachine;
    public String tag;

    public ConnectionEventForwarder(StateMachine stateMachine, String tag) {
        this.fullFlowRequired = false;
        this.stateMachine = stateMachine;
        this.tag = tag;
    }

    @Override
    public final void onStateChanged(boolean fullFlowRequired) {
        this.fullFlowRequired = fullFlowRequired;
    }

    @Override
    public final void onError(ErrorCode errorCode, CertificateErrorCode certificateErrorCode, Exception exception) {
        // The tag tells the receiver which task failed; the error codes and the exception are
        // passed on as received.
        this.stateMachine.sendMessage(new TaskFailedEvent(this.tag, errorCode, certificateErrorCode, exception));
    }

    @Override
    public final void onFailure(Credentials task, Exception exception) {
        this.stateMachine.sendMessage(new TaskFailedEvent(this.tag, task, exception));
    }

    @Override
    public final void onSuccess() {
        TaskDataEvent event;
        // Sends code 0 when the full flow was last reported as required and 1 otherwise. Each
        // forwarder keeps its own flag, so two tasks sharing a tag can still send different codes.
        if (fullFlowRequired) {
            event = new TaskDataEvent(this.tag, 0);
        } else {
            event = new TaskDataEvent(this.tag, 1);
        }
        this.stateMachine.sendMessage(event);
    }
}
