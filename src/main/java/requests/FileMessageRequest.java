package requests;

import app.chat2.AppContext;
import messaging.requests.MessageRequest;

/**
 * Publishes a consumer's file message (its FilePublishMessage: caption, file URL, name and
 * preview) in the active dialog.
 */
public final class FileMessageRequest extends MessageRequest {

    public FileMessageRequest(AppContext appContext, String eventId, String targetId, String requestDialogId,
                              String activeDialogId, String consumerId) {
        super(appContext, eventId, targetId, requestDialogId, activeDialogId, consumerId);
    }

    @Override
    public String getName() {
        return "SendFileMessageRequest";
    }
}
