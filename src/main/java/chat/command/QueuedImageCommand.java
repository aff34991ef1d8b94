/*
 * Resends an image message that is already stored under a known event id. It marks that row QUEUED
 * and loads it by event id, passing the result to a callback that wraps this command.
 */
package chat.command;

import callbacks.CallbackAdapter;
import app.chat2.AppContext;
import ams.core.MessageStatus;
import app.callback.Deferred;
import params.MessageParams;

public final class QueuedImageCommand extends SendImageCommand {
    public long timestamp;

    public QueuedImageCommand(AppContext context, String conversationId, String dialogId, String contentType, String thumbnailPath, String localPath, String fileName, String eventId, MessageParams payload, long timestamp) {
        super(context, conversationId, dialogId, contentType, thumbnailPath, localPath, fileName, payload);
        this.timestamp = timestamp;
        this.eventId = eventId;
    }

    /**
     * Replaces the inherited insert, which would make a fresh event id and a new row; the given
     * eventId is reused for both the status change and the lookup.
     */
    @Override public final void sendMessage(String dialogId, MessageParams payload) {
        ((AppContext) app).messageStore.updateStatusByEventId(eventId, MessageStatus.QUEUED);
        Deferred query = ((AppContext) app).messageStore.getByEventId(eventId);
        query.listener = new CallbackAdapter(this, 19);
        query.start();
    }

}
