/*
 * Closes the open conversation for a target id, in one of two ways chosen by updateExisting. When
 * it is false, as the constructor sets it, a conversation update request with a close field goes
 * over the socket and its reply goes to callback. When it is true, the conversation is closed in
 * the store: a record marked closed by the consumer at the current time is run through
 * closeConversation. A handler and a listener share one list of messages to update.
 */
package chat.command;

import ams.core.Conversation;
import ams.core.ConversationData;
import ams.core.ConversationStore;
import app.callback.Deferred;
import app.dispatch2.DispatchTask;
import infra.ResultCallback2;
import infra.Task;
import logging.Logger;
import model.CloseReason;
import messaging.protocol.UpdateConversationField;
import messaging.requests.ConversationUpdateRequest;
import socket.SocketManager;
import evdedex.tasks.DatabaseTask;

import java.util.ArrayList;

public final class ResolveConversationCommand implements Task {
    public final ConversationStore conversations;
    public String conversationId;
    public String dialogId;
    public ResultCallback2 callback;
    public boolean updateExisting;

    public ResolveConversationCommand(ConversationStore conversations, String conversationId, String dialogId) {
        this.updateExisting = false;
        this.conversations = conversations;
        this.dialogId = dialogId;
        this.conversationId = conversationId;
    }

    @Override public final void execute() {
        // No active conversation for the target means nothing is closed and neither path runs.
        if (!conversations.isActiveConversation(conversationId)) {
            Logger.logger.warn("ResolveConversationCommand", "No open conversation found. aborting resolve conversation command");
            return;
        }
        Conversation conversation = conversations.getConversationByTarget(conversationId);
        if (updateExisting) {
            ConversationData item = new ConversationData(conversationId, conversation, new ArrayList());
            item.closeReason = CloseReason.CONSUMER;
            item.endTimestamp = System.currentTimeMillis();

            ArrayList messagesToUpdate = new ArrayList<>();
            Deferred query = conversations.closeConversation(item, false);

            // The handler and the listener hold the same item and list objects, so whatever the
            // dispatch task adds to messagesToUpdate is what the listener sees; the handler
            // returns null.
            query.handler = () -> {
                new DispatchTask(item, messagesToUpdate, 19).run();
                return null;
            };

            query.listener = new DatabaseTask(this, messagesToUpdate, item, 4);
            query.start();
        } else {
            ArrayList closeFields = new ArrayList();
            closeFields.add(UpdateConversationField.closeField());
            // The socket URL is looked up by the target id, while the request names the
            // conversation's own conversationId.
            String socketUrl = conversations.services.accountsManager.getConnectionUrl(conversationId);
            ConversationUpdateRequest request = new ConversationUpdateRequest(socketUrl, conversation.conversationId, closeFields);
            request.callback = callback;
            SocketManager.getInstance().sendRequest(request);
        }
    }

}
