/*
 * Resends a document message that is already stored under a known event id. It marks that row
 * QUEUED and loads it by event id instead of inserting a new row, and the loaded result goes to a
 * callback that wraps this command.
 */
package chat.command;

import callbacks.CallbackAdapter;
import app.chat2.AppContext;
import ams.core.MessageStatus;
import app.callback.Deferred;
import params.MessageParams;

public final class QueuedDocumentCommand extends SendBinaryFileCommand {
    public long timestamp;

    public QueuedDocumentCommand(AppContext context, String conversationId, String dialogId, String contentType, String localPath, String fileName, MessageParams payload, String mimeType, String eventId, long timestamp) {
        // Kind 0 makes the stored message type CONSUMER_DOCUMENT, and no thumbnail path is passed.
        super(context, conversationId, dialogId, contentType, null, localPath, fileName, payload, mimeType, 0);
        this.timestamp = timestamp;
        this.eventId = eventId;
    }

    /**
     * Overriding this skips SendFileCommand's insert, so no new event id is generated and no new
     * row is written.
     */
    @Override public final void sendMessage(String dialogId, MessageParams payload) {
        ((AppContext) app).messageStore.updateStatusByEventId(eventId, MessageStatus.QUEUED);
        Deferred query = ((AppContext) app).messageStore.getByEventId(eventId);
        query.listener = new CallbackAdapter(this, 18);
        query.start();
    }

}
