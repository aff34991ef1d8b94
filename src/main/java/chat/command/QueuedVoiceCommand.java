/*
 * Resends a voice message that is already stored under a known event id. It marks that row QUEUED
 * and loads it by event id instead of inserting anew, and the loaded result goes to a callback
 * that wraps this command.
 */
package chat.command;

import callbacks.CallbackAdapter;
import app.chat2.AppContext;
import ams.core.MessageStatus;
import app.callback.Deferred;
import params.MessageParams;

public final class QueuedVoiceCommand extends SendBinaryFileCommand {
    public long durationMillis;

    public QueuedVoiceCommand(AppContext context, String conversationId, String dialogId, String contentType, String thumbnailPath, String localPath, String fileName, MessageParams payload, long durationMillis, String mimeType, String eventId) {
        // Kind 1 makes the stored message type CONSUMER_VOICE and has the data URL built from
        // mimeType.
        super(context, conversationId, dialogId, contentType, thumbnailPath, localPath, fileName, payload, mimeType, 1);
        this.durationMillis = durationMillis;
        this.eventId = eventId;
    }

    /**
     * Replaces the inherited insert, so the event id set in the constructor is kept rather than
     * regenerated.
     */
    @Override public final void sendMessage(String dialogId, MessageParams payload) {
        ((AppContext) app).messageStore.updateStatusByEventId(eventId, MessageStatus.QUEUED);
        Deferred query = ((AppContext) app).messageStore.getByEventId(eventId);
        query.listener = new CallbackAdapter(this, 20);
        query.start();
    }

}
