/*
 * Holds one message's fields as read from or written to storage. The short constructor leaves
 * serverSequence at -1 and contentType at text/plain; the long one delegates to it and then
 * replaces both.
 */
package ams.core;

import crypto.EncryptionVersion;

/**
 * One chat message as stored in the messages table. Local rows use negative server sequences
 * (-1 synthetic, -3 masked notice, -4 welcome, -5 proactive, -7 resolved divider).
 */
public final class ChatMessage {
    public String originatorId;
    public String text;
    public long timeStamp;
    public String dialogId;
    public String eventId;
    public MessageType messageType;
    public MessageStatus status;
    /**
     * Stays -1, the synthetic local value, unless the long constructor sets it.
     */
    public int serverSequence = -1;
    public String contentType = "text/plain";
    public String metadata;
    /**
     * Remains -1 until the message is stored; DialogClickListener.call then sets it to the
     * inserted row's id or to the id of the row that already had this event id.
     */
    public long rowId = -1L;
    public EncryptionVersion encryptionVersion;

    public ChatMessage(String originatorId, String text, long timeStamp, String dialogId, String eventId,
                       MessageType messageType, MessageStatus status, EncryptionVersion encryptionVersion) {
        this.originatorId = originatorId;
        this.text = text;
        this.timeStamp = timeStamp;
        this.dialogId = dialogId;
        this.eventId = eventId;
        this.messageType = messageType;
        this.status = status;
        this.encryptionVersion = encryptionVersion;
    }

    public ChatMessage(String originatorId, String text, long timeStamp, String dialogId, String eventId,
                       MessageType messageType, MessageStatus status, int serverSequence, String contentType,
                       EncryptionVersion encryptionVersion) {
        // The shared fields are set first; the two assignments after it then replace the defaults,
        // so a null contentType passed here replaces text/plain with null.
        this(originatorId, text, timeStamp, dialogId, eventId, messageType, status, encryptionVersion);
        this.serverSequence = serverSequence;
        this.contentType = contentType;
    }

    @Override
    public final String toString() {
        // Prints ids, sequence, type, status and time, but leaves out the text and originatorId.
        return "ChatMessage{rowId=" + rowId + ", eventId='" + eventId + "', dialogId='" + dialogId
                + "', serverSequence=" + serverSequence + ", type=" + messageType + ", status=" + status
                + ", timeStamp=" + timeStamp + '}';
    }
}
