/*
 * Reports a failed task to EventHandler.onTaskFailed with its name, the exception and an error
 * classification. The second constructor fixes both codes to IDP and keeps the credentials
 * involved.
 */
package app.events;

import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.connection.EventHandler;
import app.credentials.Credentials;
import app.machine.BusEvent;
import app.machine.visitor.EventVisitor;

public final class TaskFailedEvent extends BusEvent {

    public final String taskName;
    public final ErrorCode provider;
    /**
     * Not final, unlike provider, so a handler can change the failure type after construction.
     */
    public CertificateErrorCode failureType;
    public final Exception error;
    public Credentials credentials;

    /**
     * Leaves credentials null; the other constructor is the one that stores them.
     */
    public TaskFailedEvent(String taskName, ErrorCode provider, CertificateErrorCode type, Exception error) {
         super("TaskFailedEvent");
         this.taskName = taskName;
         this.provider = provider;
         this.error = error;
         failureType = type;
    }

    public TaskFailedEvent(String taskName, Credentials credentials, Exception error) {
        super("TaskFailedEvent");
        this.taskName = taskName;
        this.provider = ErrorCode.IDP;
        this.error = error;
        this.credentials = credentials;
        failureType = CertificateErrorCode.IDP;
    }

    @Override
    public void accept(EventVisitor visitor) {
        ((EventHandler) visitor).onTaskFailed(this);
    }
}
