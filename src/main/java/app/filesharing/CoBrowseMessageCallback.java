/*
 * Saves a received plain-text system message into a conversation when the preceding dialog-id
 * update reports false. A true result stores nothing.
 */
package app.filesharing;

import ams.core.ChatMessage;
import ams.core.MessageStatus;
import ams.core.MessageType;

import crypto.EncryptionVersion;
import common.IdGenerator;

import app.callback.ResultListener;

import infra.Registry;

import app.chat2.AppContext;

public final class CoBrowseMessageCallback implements ResultListener {
    public final String targetId;
    public final String text;
    public final long timestamp;
    public final String sourceId;
    public final String transactionId;
    public final AppContext controller;

    @Override
    public final void onResult(Object result) {
        String targetId = this.targetId;
        String text = this.text;
        long timestamp = this.timestamp;
        String sourceId = this.sourceId;
        String transactionId = this.transactionId;
        AppContext controller = this.controller;
        // result must be a non-null Boolean, since the cast unboxes it.
        if (!(Boolean) result) {
            // Each message gets a fresh id from IdGenerator and is stored unencrypted as
            // text/plain.
            ChatMessage chatMessage = new ChatMessage(targetId, text, timestamp, sourceId, IdGenerator.generate(), MessageType.CONTROLLER_SYSTEM, MessageStatus.RECEIVED, -7, "text/plain", EncryptionVersion.NONE);
            Long lastTimestamp = (Long) Registry.getInstance().lastTimestamps.get(transactionId);
            // With no recorded timestamp for the transaction, -1 is used, so any non-negative
            // timestamp passes. For example, a last time of 1000 and a timestamp of 1500 give
            // true; a last time of 2000 gives false.
            long lastTime = lastTimestamp != null ? lastTimestamp.longValue() : -1L;
            // The second argument is true only when this message is newer than the last timestamp
            // recorded for the transaction.
            controller.messageStore.createSaveTask(chatMessage, lastTime < timestamp).execute();
        }
    }

    public CoBrowseMessageCallback(String targetId, String text, long timestamp, String sourceId, String transactionId, AppContext controller) {
        this.targetId = targetId;
        this.text = text;
        this.timestamp = timestamp;
        this.sourceId = sourceId;
        this.transactionId = transactionId;
        this.controller = controller;
    }
}
