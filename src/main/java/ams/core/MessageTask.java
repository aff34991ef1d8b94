/*
 * Runs one of three message-table jobs, chosen by kind. Kind 0 records a server acknowledgement
 * for an eventId: it stores the sequence, moves status 0 or 4 to 1, and refreshes the message.
 * Kind 1 scans a brand's pending messages. Those still inside the resend timeout are resent, and
 * the rest are gathered into one batch that is marked ERROR. Any other kind writes a MessageStatus
 * to one row and refreshes it.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;

import platform.App;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.callback.Database;
import logging.Logger;

import androidx.emoji2.text.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MessageTask implements Runnable {
    public final ConversationRepository store;
    public final int kind;
    /**
     * Holds the server sequence for kind 0, the resend timeout in minutes for kind 1, and a row id
     * for any other kind.
     */
    public final long value;
    /**
     * Holds the eventId String for kind 0, the brandId String for kind 1, and a MessageStatus for
     * any other kind.
     */
    public final Object payload;

    public MessageTask(ConversationRepository store, Object payload, long value, int kind) {
        this.kind = kind;
        this.store = store;
        this.payload = payload;
        this.value = value;
    }

    /**
     * This shorter constructor always gives kind 0, the server acknowledgement.
     */
    public MessageTask(ConversationRepository store, long value, String payload) {
        this.kind = 0;
        this.store = store;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ConversationRepository ams;
        ContentValues values;
        long rowsAffected;
        String[] result;
        switch (this.kind) {
            case 0:
                ams = this.store;
                long serverSequence = this.value;
                String eventId = (String) this.payload;
                Objects.requireNonNull(ams);
                values = new ContentValues();
                values.put("serverSequence", serverSequence);
                String[] eventIdArgs = new String[]{String.valueOf(eventId)};
                // Every row with this eventId gets the sequence, whatever its status.
                rowsAffected = ((Database) ams.database).update(values, "eventId=?", eventIdArgs);
                Logger.instance.debug("AmsMessages", "Update msg server seq query. Rows affected=" + rowsAffected + " Seq=" + serverSequence);
                values = new ContentValues();
                values.put("status", 1);
                result = new String[]{String.valueOf(eventId), String.valueOf(0), String.valueOf(4)};
                // Status 1, which the log calls SENT, replaces only status 0 or 4; rows in any
                // other status keep theirs.
                rowsAffected = ((Database) ams.database).update(values, "eventId=? AND (status=? OR status=?)", result);
                Logger.instance.debug("AmsMessages", "Update msg status to SENT. Rows affected=" + rowsAffected);
                ams.updateMessageByEventId(eventId);
                break;
            case 1:
                ams = this.store;
                String brandId = (String) this.payload;
                long resendTimeoutMinutes = this.value;
                Objects.requireNonNull(ams);
                // The owner comes from the ChatDispatcher singleton; requireNonNull throws before
                // any query when there is none.
                AppContext conversation = (AppContext) ChatDispatcher.getInstance().owner;
                Objects.requireNonNull(conversation);
                Logger.instance.debug("Messaging", "getInProgressUploadMessageRowIdsString: direct call (no service)");

                String inProgressRowIds = conversation.inProgressUploadRowIds();
                // The in-progress upload row ids feed both the where clause and its arguments,
                // together with the brand id and "2".
                result = ams.buildArgs(brandId, inProgressRowIds, String.valueOf(2));
                String sql = ams.buildPendingMessagesWhere(inProgressRowIds);
                Cursor cursor = ((Database) ams.database).query(null, sql, result);
                if (cursor != null) {
                    try {
                        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                            List<String> messageEventIdsToUpdate = new ArrayList<>();

                            do {
                                ChatMessage message = ConversationRepository.messageFromCursor(cursor);
                                String dialogId = message.dialogId;
                                // A message is resent only when the timeout is positive and now is
                                // before timeStamp plus the timeout. With a 5-minute timeout and a
                                // message at 1,000,000 ms, the deadline is 1,300,000: at 1,200,000
                                // it is resent, and at 1,400,000 it is marked failed. A timeout of
                                // 0 or less marks every pending message failed.
                                if (resendTimeoutMinutes > 0L && System.currentTimeMillis() < message.timeStamp + TimeUnit.MINUTES.toMillis(resendTimeoutMinutes)) {
                                    Logger.instance.debug("AmsMessages", "Resend message: " + Logger.instance.toLogString(String.valueOf(message)));
                                    long fileRowId = -1L;
                                    MessageType messageType = message.messageType;
                                    // Only the three image types look up an attachment. When none
                                    // is found, or for other types, -1 is passed as the file row
                                    // id.
                                    boolean isAttachedMessage = messageType == MessageType.CONSUMER_IMAGE || messageType == MessageType.CONSUMER_IMAGE_MASKED || messageType == MessageType.AGENT_IMAGE;
                                    if (isAttachedMessage) {
                                        AttachmentInfo attachmentInfo = ams.conversations.fileRepository.findAttachmentByMessageId(message.rowId);
                                        if (attachmentInfo != null) {
                                            fileRowId = attachmentInfo.rowId;
                                        }
                                    }

                                    ams.conversations.resendMessage(message.eventId, dialogId, fileRowId, message.messageType);
                                } else {
                                    Logger.instance.debug("AmsMessages", "Resend timeout - Set message to FAILED state,  resendMessageTimeout:" + resendTimeoutMinutes + ", message: " + Logger.instance.toLogString(String.valueOf(message)));
                                    messageEventIdsToUpdate.add(message.eventId);
                                }
                            } while (cursor.moveToNext());

                            // Failed ids are updated in one batch, queued on the database thread
                            // after this run, and only when there is at least one.
                            if (!messageEventIdsToUpdate.isEmpty()) {
                                MessageStatus status = MessageStatus.ERROR;
                                App.execute(new n_2(ams, messageEventIdsToUpdate, status, 15));
                            }
                        }
                    } finally {
                        // The cursor is closed even if a resend or a cursor read throws.
                        cursor.close();
                    }
                }
                break;
            default:
                ams = this.store;
                MessageStatus status = (MessageStatus) this.payload;
                long rowId = this.value;
                Objects.requireNonNull(ams);
                values = new ContentValues();
                // The status is stored as its ordinal, so reordering MessageStatus would change
                // what stored rows mean.
                values.put("status", status.ordinal());
                result = new String[]{String.valueOf(rowId)};
                rowsAffected = (long) ((Database) ams.database).update(values, "_id=? ", result);
                Logger.instance.debug("AmsMessages", new StringBuilder().append("updateMessageState , rowId to update = ").append(rowId).append(", updated = ").append(rowsAffected).toString());
                // The refresh runs even when no row matched the id.
                ams.updateMessageByRowId(rowId);
        }

    }
}
