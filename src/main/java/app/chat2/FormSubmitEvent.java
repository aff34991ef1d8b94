package app.chat2;

import callbacks.ChatActions;

/**
 * Tells the host callbacks on the main thread that a form (the feedback form) was submitted, with
 * its id and status.
 */
public final class FormSubmitEvent implements Runnable {
    public final ChatDispatcher dispatcher;
    public final String formId;
    public final int status;
    public final int kind;

    public FormSubmitEvent(ChatDispatcher dispatcher, String formId, int status, int kind) {
        this.dispatcher = dispatcher;
        this.formId = formId;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ChatActions) dispatcher.owner).onFormSubmitted(formId, status);
    }
}
