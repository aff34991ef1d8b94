package ams.core;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;

import crypto.Encryptor;
import logging.Logger;
import crypto.EncryptionVersion;
import common.IdGenerator;
import ui.R;

/**
 * One chat list row: a message plus the sender's avatar, nickname and optional attachment. Rows
 * built locally rather than read from the database use rowId -1.
 */
public final class FullMessageRow {
    public ChatMessage messagingChatMessage;
    public String agentAvatar;
    public String agentNickName;
    public AttachmentInfo fileMessage;

    public FullMessageRow(ChatMessage chatMessage, String agentAvatar, AttachmentInfo fileInfo) {
        super();
        this.messagingChatMessage = chatMessage;
        this.agentAvatar = agentAvatar;
        this.fileMessage = fileInfo;
    }

    /** generate loading message.*/
    public static FullMessageRow generateLoadingMessage(Context context, long timestamp, boolean isIndeterminate) {
        String messageText;
        if (isIndeterminate) {
            messageText = context.getString(R.string.lp_still_loading_message);
        } else {
            // A determinate loading row shows empty text. Only the indeterminate one shows the
            // "still loading" string.
            messageText = "";
        }
        ChatMessage indeterminateMsg = new ChatMessage(null,
                messageText, timestamp, "", "", MessageType.LOADING, MessageStatus.RECEIVED, EncryptionVersion.NONE);
        // Sequence -1 keeps this row out of the sequence-and-text match in compareOrder. RowId -1
        // keeps it out of the rowId match.
        indeterminateMsg.serverSequence = -1;
        indeterminateMsg.rowId = -1L;
        return new FullMessageRow(indeterminateMsg, null ,null);
    }

    /** generate unread message indicator.*/
    public static FullMessageRow generateUnreadIndicatorMessage(Context context, int unreadAmount, long lastMsgTimestamp) {
        Resources r = context.getResources();
        // The plural form is chosen by unreadAmount, and the same count fills the placeholder. For
        // example, 3 gives the plural form for 3, with "3" inserted.
        String text = String.format(r.getQuantityString(R.plurals.lp_unread_message, unreadAmount), unreadAmount);

        ChatMessage msg = new ChatMessage(null, text, lastMsgTimestamp, "", "",
                MessageType.UNREAD_INDICATOR, MessageStatus.RECEIVED, EncryptionVersion.NONE);
        msg.serverSequence = -1;
        msg.rowId = -1L;

        return new FullMessageRow(msg, null ,null);
    }

    public static FullMessageRow generateAgentQuickReplyMessage(String textRepresentation, long lastMsgTimestamp, String dialogId) {
        ChatMessage chatMessage = new ChatMessage(null,
                textRepresentation, lastMsgTimestamp + 1, dialogId, IdGenerator.generate(), MessageType.AGENT_QUICK_REPLIES,
                MessageStatus.READ, EncryptionVersion.NONE);
        // Unlike -1, this sequence takes part in the sequence-and-text match. Two quick-reply rows
        // with equal text therefore compare as the same row.
        chatMessage.serverSequence = -6;
        chatMessage.rowId = -1L;
        FullMessageRow messageRow = new FullMessageRow(chatMessage, null, null);

        Logger.instance.debug("FullMessageRow", "generateAgentQuickReplyMessage: add the quick replies json to the message");

        return messageRow;
    }

    @Override
    public final String toString() {
        return "FullMessageRow{" +
                "messagingChatMessage=" + messagingChatMessage +
                ", agentAvatar='" + agentAvatar + '\'' +
                ", agentNickName='" + agentNickName + '\'' +
                ", fileMessage=" + fileMessage +
                '}';
    }

    /**
     * Returns 0 when both rows stand for the same message. Otherwise it returns +1 only if this
     * row is strictly newer, so equal timestamps give -1 both ways.
     */
    public final int compareOrder(FullMessageRow aRow) {
        boolean idsTheSame = this.messagingChatMessage.rowId == aRow.messagingChatMessage.rowId;
        // The non-short-circuit & evaluates both sides. The result is the same as with &&.
        boolean sequencesTheSame = (this.messagingChatMessage.serverSequence != -1) & (this.messagingChatMessage.serverSequence == aRow.messagingChatMessage.serverSequence);
        boolean textTheSame = TextUtils.equals(this.messagingChatMessage.text, aRow.messagingChatMessage.text);
        boolean eventIdTheSame = TextUtils.equals(this.messagingChatMessage.eventId, aRow.messagingChatMessage.eventId);
        boolean isNewer = this.messagingChatMessage.timeStamp > aRow.messagingChatMessage.timeStamp;

        // Matching rowIds count only when at least one is positive and the types agree. Two
        // synthetic -1 rows never match here.
        if (idsTheSame &&
                Math.max(this.messagingChatMessage.rowId, aRow.messagingChatMessage.rowId) > 0 &&
                this.messagingChatMessage.messageType == aRow.messagingChatMessage.messageType) {
            return 0;
        } else if (eventIdTheSame) {
            return 0;
        } else if (sequencesTheSame && textTheSame && this.messagingChatMessage.serverSequence != -7) {
            // Same sequence and text as a message we have already seen
            return 0;
        } else if (isNewer) {
            return +1;
        }

        return -1;
    }

    /**
     * Expects a cursor with message columns joined to participant columns. Avatar and nickname are
     * decrypted with the participant's version. The text is passed on with the message's own
     * version.
     */
    public FullMessageRow(Cursor cursor) {
        long messageRowId = cursor.getLong(cursor.getColumnIndex("_id"));
        String originatorId = cursor.getString(cursor.getColumnIndex("originatorId"));
        String text = cursor.getString(cursor.getColumnIndex("text"));
        long timeStamp = cursor.getLong(cursor.getColumnIndex("timeStamp"));
        int typeInt = cursor.getInt(cursor.getColumnIndex("type"));
        // Type and status are stored as enum ordinals. An out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        MessageType messageType = MessageType.values()[typeInt];
        int statusInt = cursor.getInt(cursor.getColumnIndex("status"));
        MessageStatus status = MessageStatus.values()[statusInt];
        String dialogId = cursor.getString(cursor.getColumnIndex("dialogId"));
        String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
        int serverSequence = cursor.getInt(cursor.getColumnIndex("serverSequence"));

        EncryptionVersion encryptVer = EncryptionVersion.fromValue(cursor.getInt(cursor.getColumnIndex("message_encryptVer")));
        EncryptionVersion participantEncryptVer = EncryptionVersion.fromValue(cursor.getInt(cursor.getColumnIndex("user_encryptVer")));

        String encryptedAgentAvatar = cursor.getString(cursor.getColumnIndex("profileImage"));
        String encryptedAgentNickName = cursor.getString(cursor.getColumnIndex("nickname"));

        this.agentAvatar = Encryptor.decrypt(participantEncryptVer, encryptedAgentAvatar);
        this.agentNickName = Encryptor.decrypt(participantEncryptVer, encryptedAgentNickName);

        this.messagingChatMessage = new ChatMessage(originatorId, text, timeStamp, dialogId, eventId, messageType, status, encryptVer);
        this.messagingChatMessage.serverSequence = serverSequence;
        this.messagingChatMessage.rowId = messageRowId;

        // Only file-bearing types read the attachment columns. For every other type, fileMessage
        // stays null.
        if (shouldInitFileMessage(this.messagingChatMessage.messageType)) {
            this.fileMessage = AttachmentInfo.fromCursor(cursor);
        }
    }

    private static boolean shouldInitFileMessage(MessageType type) {
        return type == MessageType.CONSUMER_IMAGE
                || type == MessageType.CONSUMER_DOCUMENT
                || type == MessageType.CONSUMER_IMAGE_MASKED
                || type == MessageType.CONSUMER_VOICE
                || type == MessageType.AGENT_IMAGE
                || type == MessageType.AGENT_DOCUMENT;
    }
}
