/*
 * Closes a brand's waiting conversation and dialog, then posts the brand socket's queued outgoing
 * messages. execute first starts an AmsConnectionUpdateTask. It then moves the brand's
 * conversation and the active dialog from PENDING or QUEUED to CLOSE, stamping an end time, and
 * hands each store to a background task. Only after the task listener is told of success does it
 * look up the brand's socket and post every queued message to that socket's scheduler. The three
 * stores and the client properties are taken from the AppContext when the task is built.
 */
package app.task;

import ams.core.ActiveDialog;
import ams.core.AmsConnectionUpdateTask;
import ams.core.Conversation;
import ams.core.ConversationStatusTask;
import ams.core.ConversationStore;
import ams.core.DialogQueryTask;
import ams.core.DialogStore;
import ams.core.ConversationRepository;
import app.chat2.AppContext;
import app.client.ClientProperties;
import platform.App;
import logging.Logger;
import model.ConversationState;
import model.DialogState;
import socket.MessageTask;
import socket.SocketHandler;
import socket.SocketManager;
import text.StringUtils;

import java.util.Collection;
import java.util.LinkedList;

public final class HandlePendingMessagesTask extends CallbackTask {
    public ConversationStore conversationStore;
    public ClientProperties listener2;
    public ConversationRepository messageStore;
    public DialogStore dialogStore;

    /**
     * The stores are read once here, so later reassignment of the AppContext fields does not reach
     * this task.
     */
    public HandlePendingMessagesTask(AppContext appContext) {
        this.messageStore = appContext.messageStore;
        this.conversationStore = appContext.conversationStore;
        this.dialogStore = appContext.dialogStore;
        this.listener2 = appContext.clientSettings;
    }

    @Override // app.task.CallbackTask
    public final void execute() {
        Logger logger = Logger.instance;
        logger.debug("HandlePendingMessagesTask", "Running mark all pending messages as failed task...");
        new AmsConnectionUpdateTask(this.listener2, this.brandId, new androidx.activity.c_2(this, 22)).execute();
        ConversationStore conversationStore = this.conversationStore;
        String brandId = this.brandId;
        Conversation conversation = conversationStore.getConversationByTarget(brandId);
        // A missing conversation, or one in any other state, is left as it is, but the status task
        // below is queued either way.
        if (conversation != null) {
            ConversationState state = conversation.state;
            if (state == ConversationState.PENDING || state == ConversationState.QUEUED) {
                conversation.state = ConversationState.CLOSE;
                conversation.endTimestamp = System.currentTimeMillis();
            }
        }
        App.runInBackground(new ConversationStatusTask(conversationStore, brandId, 3));
        DialogStore dialogStore = this.dialogStore;
        String dialogBrandId = this.brandId;
        ActiveDialog activeDialog = dialogStore.activeDialog;
        // The dialog comes from the store's single active dialog and is changed through setState,
        // while the conversation above gets a plain field write.
        if (activeDialog != null) {
            DialogState dialogState = activeDialog.state;
            if (dialogState == DialogState.PENDING || dialogState == DialogState.QUEUED) {
                activeDialog.setState(DialogState.CLOSE);
                activeDialog.endTimestamp = System.currentTimeMillis();
            }
        }
        App.runInBackground(new DialogQueryTask(dialogStore, dialogBrandId, 1));
        // Success is reported before the queue is drained, so the listener neither waits for the
        // message flush nor hears about it.
        this.listener.onTaskSuccess();
        ConversationStore store = this.conversationStore;
        SocketHandler socketHandler = SocketManager.getInstance().getOrCreateSocket(store.services.accountsManager.getConnectionUrl(this.brandId));
        if (socketHandler != null) {
            StringBuilder q = StringUtils.newBuilder("sendPendingMessages # msg: ");
            LinkedList<String> linkedList = socketHandler.pendingMessages;
            // A logged -1 means the socket has no pending list at all, which is distinct from 0
            // for an empty list.
            q.append(linkedList != null ? linkedList.size() : -1);
            logger.debug("SocketHandler", q.toString());
            // Each pass removes the head with poll and schedules it. With three queued messages,
            // the loop posts three MessageTasks in queue order and exits once the list is empty.
            while (true) {
                Collection<String> collection = socketHandler.pendingMessages;
                if (collection != null) {
                    if (collection.isEmpty()) {
                        return;
                    }
                    socketHandler.scheduler.execute(new MessageTask(socketHandler, (String) socketHandler.pendingMessages.poll(), 1));
                } else {
                    return;
                }
            }
        }
    }
}
