/*
 * Closes the conversation held for a brand. execute() looks it up in the app context's
 * conversation store and stops with a warning unless it exists and is open. Otherwise it sends one
 * update request over the socket that carries a single close field.
 */
package commands;

import java.util.ArrayList;

import ams.core.AmsAccount;
import ams.core.Conversation;
import app.chat2.AppContext;
import logging.Logger;
import messaging.protocol.UpdateConversationField;
import messaging.requests.ConversationUpdateRequest;
import socket.SocketManager;

/**
 * Closes the brand's open conversation on the server (its state field set to CLOSE).
 */
public final class CloseConversationCommand {
    public final AppContext appContext;
    public final String brandId;
    public final AmsAccount account;

    public CloseConversationCommand(AppContext appContext, String brandId, AmsAccount account) {
        this.appContext = appContext;
        this.brandId = brandId;
        this.account = account;
    }

    public final void execute() {
        Conversation conversation = appContext.conversationStore.getConversationByTarget(brandId);
        // A missing or already closed conversation is only logged, so repeated calls send nothing.
        if (conversation == null || !conversation.isOpen()) {
            Logger.instance.warn("CloseConversationCommand", "no open conversation for " + brandId);
            return;
        }
        ArrayList fields = new ArrayList();
        fields.add(UpdateConversationField.closeField());
        // The request goes to the connection URL that the accounts manager holds for this brand.
        String socketUrl = appContext.accountsManager.getConnectionUrl(brandId);
        SocketManager.getInstance().sendRequest(new ConversationUpdateRequest(socketUrl, conversation.conversationId, fields));
    }
}
