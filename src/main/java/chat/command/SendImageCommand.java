/*
 * File command for images. The stored type is CONSUMER_IMAGE_MASKED when the payload is masked and
 * CONSUMER_IMAGE otherwise, and all sending is inherited.
 */
package chat.command;

import app.chat2.AppContext;
import ams.core.MessageType;
import params.MessageParams;

public class SendImageCommand extends SendFileCommand {

    public SendImageCommand(AppContext context, String conversationId, String dialogId, String contentType, String thumbnailPath, String localPath, String fileName, MessageParams payload) {
        super(context, conversationId, dialogId, contentType, thumbnailPath, localPath, fileName, payload);
    }

    @Override public final MessageType getContentType(MessageParams payload) {
        return payload.masked ? MessageType.CONSUMER_IMAGE_MASKED : MessageType.CONSUMER_IMAGE;
    }

}
