/*
 * One task class with two behaviours, chosen by kind in the constructor, and the untyped fields
 * are reused by both. Kind 0 holds a fixed queue of seven context tasks and a completion callback.
 * When steps remain and the network is up, execute submits a wrapper of this command through
 * Encryptor.submit; once the queue is empty it reports success. Kind 1 finds the open conversation
 * for a target id and sends a TTR change request over the socket. The casts in execute must match
 * the kind, or they throw ClassCastException.
 */
package chat.command;

import app.chat2.AppContext;
import ams.core.ConversationStore;
import crypto.Encryptor;
import infra.ResultCallback2;
import infra.Task;
import logging.Logger;
import model.TtrType;
import app.conversation.ActionDispatcher;
import messaging.requests.ChangeConversationTtrRequest;
import socket.SocketManager;
import app.task.AgentUserTask;
import app.task.HandlePendingMessagesTask;
import app.task.UpdateConversationFieldTask;

import java.io.Serializable;
import java.util.LinkedList;

public final class ChangeConversationTtrCommand implements Task {
    // 0: run the queued steps, 1: change the TTR type of the open conversation
    public final int kind;
    public final Object client;
    public Object ttrType; // conversation target id, or the completion callback
    public String conversationId;
    public Serializable steps; // pending steps, or the requested TTR type

    public ChangeConversationTtrCommand(AppContext context, String conversationId, ResultCallback2 listener) {
        this.kind = 0;
        this.client = context;
        this.conversationId = conversationId;
        this.ttrType = listener;

        // The steps sit in this list order: agent-user tasks with codes 2 and 3 around the field
        // update, then pending-message handling, then codes 0, 4 and 1.
        steps = new LinkedList();
        ((LinkedList) steps).add(new AgentUserTask(context, 2));
        ((LinkedList) steps).add(new UpdateConversationFieldTask(context));
        ((LinkedList) steps).add(new AgentUserTask(context, 3));
        ((LinkedList) steps).add(new HandlePendingMessagesTask(context));
        ((LinkedList) steps).add(new AgentUserTask(context, 0));
        ((LinkedList) steps).add(new AgentUserTask(context, 4));
        ((LinkedList) steps).add(new AgentUserTask(context, 1));
    }

    /**
     * In this form ttrType holds the target id used to find the open conversation, and
     * conversationId is sent as the request's first argument.
     */
    public ChangeConversationTtrCommand(ConversationStore conversations, String misc, String conversationId, TtrType ttr) {
        this.kind = 1;
        this.client = conversations;
        this.ttrType = misc;
        this.conversationId = conversationId;
        this.steps = ttr;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                // An empty queue counts as done, and the callback gets onSuccess(null). With steps
                // left but no network, nothing is submitted and the callback is not called.
                if (((LinkedList) steps).size() != 0) {
                    if (ActionDispatcher.isNetworkAvailable()) {
                        Encryptor.submit(new androidx.activity.c_2(this, 18));
                    }
                } else {
                    ((ResultCallback2) ttrType).onSuccess(null);
                }
                return;
            default:
                // If no conversation is active for the target, the change is dropped with a
                // warning and no request is sent.
                if (!((ConversationStore) client).isActiveConversation((String) ttrType)) {
                    Logger.logger.warn("ChangeConversationTTRCommand", "No open conversation found. aborting changing ttr type command");
                } else {
                    String convId = ((ConversationStore) client).getConversationByTarget((String) ttrType).conversationId;
                    // The request carries this command's conversationId first and the id of the
                    // store's conversation second.
                    ChangeConversationTtrRequest request = new ChangeConversationTtrRequest(conversationId, convId, (TtrType) steps);
                    SocketManager.getInstance().sendRequest(request);
                }
                return;
        }
    }

}
