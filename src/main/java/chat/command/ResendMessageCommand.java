/*
 * Resends a text message under its existing event id. sendMessage stores nothing new and only
 * calls sendIfDialogOpen.
 */
package chat.command;

import app.chat2.AppContext;
import params.MessageParams;

public class ResendMessageCommand extends SendMessageCommand {

    public ResendMessageCommand(AppContext context, String eventId, String conversationId, String dialogId, MessageParams payload) {
        super(context, conversationId, dialogId, payload);
        this.eventId = eventId;
    }

    @Override public final void sendMessage(String dialogId, MessageParams task) {
        sendIfDialogOpen();
    }

}
