package app.messages.list;

import android.content.ContentValues;
import android.os.Bundle;

import ams.core.AttachmentInfo;
import ams.core.ConversationStore;
import ams.core.FileRepository;
import ams.core.FullMessageRow;

import app.chat2.ChatDispatcher;
import app.filesharing.FileDownloadTask;

import support.StatusCallback;

import app.callback.Database;

import app.attachment.LoadStatus;

import logging.Logger;

import tasks.Finishable;

import java.util.Objects;

public final class DeferredActionRunnable implements Runnable {
    public final int mode;

    public final Object target;
    public final Object key;
    public final Object extra;
    public final long timestamp;

    public DeferredActionRunnable(Object target, String key, Object extra, long timestamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    public DeferredActionRunnable(FileRepository target, LoadStatus key, long timestamp, StatusCallback extra) {
        this.mode = 2;
        this.target = target;
        this.key = key;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ChatDispatcher dispatcher = (ChatDispatcher) this.target;
                String conversationId = (String) this.key;
                AttachmentInfo attachment = (AttachmentInfo) this.extra;
                long messageId = this.timestamp;
                MessagesAsListLoader loader;
                FullMessageRow row = null;
                loader = (MessagesAsListLoader) dispatcher.owner;
                for (FullMessageRow item : loader.items) {
                    if (item.messagingChatMessage != null && Objects.equals(item.messagingChatMessage.eventId, conversationId)) {
                        row = item;
                        break;
                    }
                }

                if (row != null) {
                    row.fileMessage = attachment;
                    row.messagingChatMessage.rowId = messageId;
                    loader = (MessagesAsListLoader) dispatcher.owner;
                    int index = loader.items.indexOf(row);
                    loader.adapter.onMessageUpdated(index, new Bundle());
                }
                break;
            }
            case 1: {
                ConversationStore store = (ConversationStore) this.target;
                String brandId = (String) this.key;
                String conversationId = (String) this.extra;
                long startTime = this.timestamp;
                ContentValues values = new ContentValues();
                values.put("brand_id", brandId);
                values.put("target_id", brandId);
                values.put("conversation_id", conversationId);
                values.put("state", 1);
                values.put("ttr_type", 1);
                values.put("request_id", -1);
                values.put("unread_msg_count", -1);
                values.put("start_timestamp", startTime);
                ((Database) store.database).insert(values);
                Logger.INSTANCE.debug("AmsConversations", "created dummy conversation for first message- startTime = " + startTime);
                break;
            }
            default: {
                FileRepository repository = (FileRepository) this.target;
                LoadStatus status = (LoadStatus) this.key;
                long fileRowId = this.timestamp;
                StatusCallback handler = (StatusCallback) this.extra;
                ContentValues values = new ContentValues();
                values.put("loadStatus", Integer.valueOf(status.ordinal()));
                ((Database) repository.database).update(values, "_id =? ", new String[]{String.valueOf(fileRowId)});
                Logger.INSTANCE.debug("AmsFiles", "updateStatus :" + status + " file:" + fileRowId);
                if (handler != null) {
                    StatusCallback holder = handler;
                    switch (holder.mode) {
                        case 14:
                            ((FileDownloadTask) holder.target).onStatusUpdated();
                            break;
                        default:
                            ((Finishable) holder.target).finish();
                            break;
                    }
                }
                break;
            }

        }
    }
}
