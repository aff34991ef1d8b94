/*
 * Abstract base for tasks tied to one conversation. It holds the app context and the conversation,
 * dialog and user ids, all fixed at construction. It also holds an incoming flag and a result
 * listener that starts null and is set afterwards through setListener.
 */
package chat.command;

import app.chat2.AppContext;
import infra.Task;
import app.task.ResultListener;

public abstract class BaseCommand implements Task {
    public final AppContext context;
    public final String conversationId;
    public final String dialogId;
    public final String userId;
    /**
     * Null until setListener is called; subclasses may override setListener to do extra work.
     */
    public ResultListener listener = null;
    public boolean incoming;

    public BaseCommand(AppContext context, String conversationId, String dialogId, String userId, boolean incoming) {
        this.context = context;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.userId = userId;
        this.incoming = incoming;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

}
