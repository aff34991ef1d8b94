/*
 * Asks the server, over the brand's socket, for the active dialog's messages newer than the last
 * one already known. When no dialog is active it completes at once without sending anything.
 * Otherwise TaskCallback2 kind 6 takes the socket reply and works with the result listener kept
 * here.
 */
package app.task;

import ams.core.ActiveDialog;
import app.chat2.AppContext;
import app.requests.SubscribeRequest;
import socket.SocketManager;

/**
 * Gets the active dialog's messages from its last known sequence on; the result listener hears
 * when the server answered.
 */
public final class QueryMessagesTask extends CallbackTask {
    public final AppContext appContext;
    public ResultListener resultListener;

    public QueryMessagesTask(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public final void execute() {
        // The listener is kept in resultListener so TaskCallback2 can reach it when the reply
        // arrives.
        resultListener = listener;
        ActiveDialog dialog = appContext.dialogStore.getActiveDialog();
        // With no active dialog there is nothing to query, so the task completes rather than
        // fails.
        if (dialog == null) {
            if (resultListener != null) {
                resultListener.onComplete();
            }
            return;
        }
        // The query starts one past the last server sequence: a dialog last seen at 41 asks from
        // 42 on.
        SubscribeRequest request = new SubscribeRequest(appContext.accountsManager.getConnectionUrl(brandId),
                dialog.conversationId, dialog.dialogId, dialog.lastServerSequence + 1);
        request.setCallback(new TaskCallback2(this, 6));
        SocketManager.getInstance().sendRequest(request);
    }
}
