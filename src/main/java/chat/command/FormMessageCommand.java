/*
 * Sends a form submission as a chat message through SendMessageCommand's flow. The message is
 * stored as CONSUMER_FORM in PENDING state, and the request is a FormRequest carrying the form's
 * invitation and submission ids.
 */
package chat.command;

import crypto.EncryptionVersion;
import app.chat2.AppContext;
import ams.core.ChatMessage;
import ams.core.Form;
import ams.core.MessageStatus;
import ams.core.MessageType;
import params.MessageParams;
import requests.FormRequest;
import messaging.requests.MessageRequest;

public class FormMessageCommand extends SendMessageCommand {
    public String formId;
    public String formUrl;

    /**
     * The form's siteId serves as both the conversation id and the dialog id; formUrl takes the
     * invitationId and formId takes the submissionId.
     */
    public FormMessageCommand(Form form, MessageParams payload, AppContext context) {
        super(context, form.siteId, form.siteId, payload);
        dialogId = form.siteId;
        this.conversationId = form.siteId;
        this.payload = payload;
        formId = form.submissionId;
        formUrl = form.invitationId;
    }

    /**
     * Uses the dialogId argument, not the field, together with the command's current eventId.
     */
    @Override public final ChatMessage createChatMessage(String dialogId, MessageParams payload) {
        return new ChatMessage(userId, payload.text, System.currentTimeMillis(), dialogId, eventId, MessageType.CONSUMER_FORM, MessageStatus.PENDING, EncryptionVersion.NONE);
    }

    @Override public final MessageRequest createRequest(AppContext context, String conversationId, String dialogId, String userId, String eventId, String senderId) {
        return new FormRequest(context, conversationId, dialogId, userId, eventId, senderId, this.formUrl, this.formId);
    }

}
