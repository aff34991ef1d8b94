/*
 * A resend whose request body is the original text taken out of a stored JSON wrapper, rather than
 * the wrapper itself.
 */
package chat.command;

import app.chat2.AppContext;
import logging.Logger;
import org.json.JSONObject;
import params.MessageParams;
import app.publish.message.TextPublishMessage;
import messaging.requests.MessageRequest;
import text.StringUtils;

public final class ResendUrlMessageCommand extends ResendMessageCommand {

    public ResendUrlMessageCommand(AppContext context, String eventId, String conversationId, String dialogId, MessageParams payload) {
        super(context, eventId, conversationId, dialogId, payload);
    }

    @Override public final MessageRequest createRequest(AppContext context, String conversationId, String dialogId, String userId, String eventId, String senderId) {
        MessageRequest request = new MessageRequest(context, conversationId, dialogId, userId, eventId, senderId);
        // payload.text is expected to be JSON that contains message_with_url.original_message.
        // That original text is sent instead of the stored JSON.
        String updatedText = (String) ((MessageParams) payload).text;
        try {
            JSONObject jo = new JSONObject(updatedText);
            updatedText = jo.getJSONObject("message_with_url").getString("original_message");
        } catch (Exception e) {
            Logger logger = Logger.logger;
            logger.errorWithCause("ResendURLMessageCommand", 214, StringUtils.newBuilder(" cannot parse json ").append(logger.quote(updatedText)).toString(), e);
        }
        request.publishMessage = new TextPublishMessage(updatedText);
        return request;
    }


}
