/*
 * Form command for a form message that already has an event id: sendMessage stores nothing and
 * goes straight to sendIfDialogOpen.
 */
package chat.command;

import app.chat2.AppContext;
import ams.core.Form;
import params.MessageParams;

public final class SendFormCommand extends FormMessageCommand {

    public SendFormCommand(Form form, String eventId, MessageParams payload, AppContext context) {
        super(form, payload, context);
        this.eventId = eventId;
    }

    @Override public final void sendMessage(String dialogId, MessageParams task) {
        sendIfDialogOpen();
    }

}
