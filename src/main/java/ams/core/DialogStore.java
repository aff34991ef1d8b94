package ams.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.Deferred;
import app.chat2.AppContext;
import logging.Logger;
import model.CloseReason;
import model.CsatState;
import model.DialogState;
import model.TtrType;
import platform.App;
import storage.BaseTable;

/**
 * Keeps dialogs in the "dialogs" table and the dialogs of this session in memory by id. The
 * active dialog is the brand's open (or pending) one, to which the consumer's messages go.
 */
public final class DialogStore extends BaseTable {
    public final AppContext messaging;
    public final HashMap<String, ActiveDialog> dialogsById = new HashMap<>();
    /** The same map under the name the consumer switch (app.task.IdpTask) reads. */
    public final HashMap<String, ActiveDialog> dialogs = dialogsById;
    public ActiveDialog activeDialog;
    public String activeDialogId;
    /** The co-browse (call) dialog the consumer joined, while its invitation shows. */
    public String currentId;

    public DialogStore(AppContext messaging) {
        super("dialogs");
        this.messaging = messaging;
    }

    public final ConversationStore conversationStore() {
        return messaging.conversationStore;
    }

    public static String dialogTypeName(int type) {
        return type == ActiveDialog.TYPE_POST_SURVEY ? "POST_SURVEY" : "MAIN";
    }

    public static int dialogTypeOf(String name) {
        return "POST_SURVEY".equals(name) ? ActiveDialog.TYPE_POST_SURVEY : ActiveDialog.TYPE_MAIN;
    }

    /**
     * Enums are stored by ordinal; a missing one as -1.
     */
    public static ContentValues toContentValues(ActiveDialog dialog) {
        ContentValues values = new ContentValues();
        values.put("dialog_id", dialog.dialogId);
        values.put("conversation_id", dialog.conversationId);
        values.put("brand_id", dialog.brandId);
        values.put("target_id", dialog.targetId);
        values.put("dialog_type", dialogTypeName(dialog.type));
        values.put("channel_type", dialog.channelType);
        values.put("state", dialog.state != null ? dialog.state.ordinal() : -1);
        values.put("ttr_type", dialog.ttrType != null ? dialog.ttrType.ordinal() : -1);
        values.put("assigned_agent_id", dialog.agentId);
        values.put("request_id", dialog.requestId);
        values.put("last_server_sequence", dialog.lastServerSequence);
        values.put("unread_msg_count", dialog.unreadMsgCount);
        values.put("start_timestamp", dialog.startTimestamp);
        values.put("end_timestamp", dialog.endTimestamp);
        values.put("close_reason", dialog.closeReason != null ? dialog.closeReason.ordinal() : -1);
        values.put("csat_status", dialog.getCsatStatus().value);
        values.put("metadata", dialog.metadata);
        return values;
    }

    /**
     * Reads the dialog at the cursor's current row.
     */
    public final ActiveDialog dialogFromCursor(Cursor cursor) {
        return readRow(cursor);
    }

    public static ActiveDialog readRow(Cursor cursor) {
        ActiveDialog dialog = new ActiveDialog(
                cursor.getString(cursor.getColumnIndex("target_id")),
                cursor.getString(cursor.getColumnIndex("brand_id")),
                cursor.getString(cursor.getColumnIndex("conversation_id")),
                cursor.getString(cursor.getColumnIndex("dialog_id")));
        dialog.type = dialogTypeOf(cursor.getString(cursor.getColumnIndex("dialog_type")));
        String channelType = cursor.getString(cursor.getColumnIndex("channel_type"));
        if (channelType != null) {
            dialog.channelType = channelType;
        }
        int state = cursor.getInt(cursor.getColumnIndex("state"));
        dialog.state = state >= 0 && state < DialogState.values().length ? DialogState.values()[state] : DialogState.CLOSE;
        int ttrType = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        if (ttrType >= 0 && ttrType < TtrType.values().length) {
            dialog.ttrType = TtrType.values()[ttrType];
        }
        dialog.agentId = cursor.getString(cursor.getColumnIndex("assigned_agent_id"));
        dialog.requestId = cursor.getLong(cursor.getColumnIndex("request_id"));
        dialog.lastServerSequence = cursor.getInt(cursor.getColumnIndex("last_server_sequence"));
        dialog.unreadMsgCount = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));
        dialog.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
        dialog.endTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));
        int closeReason = cursor.getInt(cursor.getColumnIndex("close_reason"));
        if (closeReason >= 0 && closeReason < CloseReason.values().length) {
            dialog.closeReason = CloseReason.values()[closeReason];
        }
        dialog.setCsatStatus(CsatState.fromValue(cursor.getInt(cursor.getColumnIndex("csat_status"))));
        dialog.metadata = cursor.getString(cursor.getColumnIndex("metadata"));
        return dialog;
    }

    /**
     * Reads the first row and closes the cursor; null when there is none.
     */
    public final ActiveDialog readDialog(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? readRow(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public final ActiveDialog fromCursor(Cursor cursor) {
        return readDialog(cursor);
    }

    /**
     * Reads every row and closes the cursor; an empty list for a null cursor.
     */
    public static ArrayList<ActiveDialog> readDialogs(Cursor cursor) {
        ArrayList<ActiveDialog> dialogs = new ArrayList<>();
        if (cursor == null) {
            return dialogs;
        }
        try {
            while (cursor.moveToNext()) {
                dialogs.add(readRow(cursor));
            }
        } finally {
            cursor.close();
        }
        return dialogs;
    }

    public static ArrayList<ActiveDialog> listFromCursor(Cursor cursor) {
        return readDialogs(cursor);
    }

    public static void notifyDialogUpdated(ActiveDialog dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.targetId);
        bundle.putString("DIALOG_ID", dialog.dialogId);
        bundle.putString("CONVERSATION_ID", dialog.conversationId);
        bundle.putInt("DIALOG_STATE", dialog.state != null ? dialog.state.ordinal() : -1);
        Logger.instance.debug("AmsDialogs", "Sending dialog update with : " + bundle);
        App.broadcast("BROADCAST_UPDATE_DIALOG", bundle);
    }

    public static void onDialogUpdated(ActiveDialog dialog) {
        notifyDialogUpdated(dialog);
    }

    public static void broadcastAutoClosed(ActiveDialog dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.targetId);
        bundle.putString("DIALOG_ID", dialog.dialogId);
        bundle.putString("CONVERSATION_ID", dialog.conversationId);
        App.broadcast("BROADCAST_UPDATE_DIALOG_CLOSED", bundle);
    }

    public static void broadcastCsatUpdate(ActiveDialog dialog, String assignedAgent) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.targetId);
        bundle.putString("DIALOG_ID", dialog.dialogId);
        bundle.putString("CONVERSATION_ID", dialog.conversationId);
        bundle.putInt("DIALOG_STATE", dialog.state != null ? dialog.state.ordinal() : -1);
        bundle.putString("DIALOG_ASSIGNED_AGENT", assignedAgent);
        bundle.putInt("DIALOG_SHOWED_CSAT", dialog.getCsatStatus().value);
        App.broadcast("BROADCAST_UPDATE_CSAT_DIALOG", bundle);
    }

    public final synchronized ActiveDialog getActiveDialog() {
        return activeDialog;
    }

    public final ActiveDialog getCurrent() {
        return getActiveDialog();
    }

    /**
     * A dialog of this session by id, else the stored one.
     */
    public final ActiveDialog getDialog(String dialogId) {
        if (dialogId == null) {
            return null;
        }
        synchronized (this) {
            ActiveDialog dialog = dialogsById.get(dialogId);
            if (dialog != null) {
                return dialog;
            }
        }
        return readDialog(database.query(null, "dialog_id=?", new String[]{dialogId}));
    }

    public final Deferred findDialog(String dialogId) {
        return new Deferred(() -> getDialog(dialogId));
    }

    /** Looks the dialog up in the background; the callback hears it on the main thread (an error when unknown). */
    public final void findDialog(final String dialogId, final infra.ResultCallback2 callback) {
        Deferred deferred = findDialog(dialogId);
        deferred.listener = result -> platform.App.post(() -> {
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onError(new IllegalStateException("No dialog " + dialogId));
            }
        });
        deferred.execute();
    }

    public final Deferred queryByConversation(String conversationId) {
        return new Deferred(new DialogLoadTask(this, conversationId, 1));
    }

    public final Deferred queryActiveDialog(String targetId) {
        return new Deferred(new DialogLoadTask(this, targetId, 2));
    }

    /**
     * Forgets the target's current dialog.
     */
    public final synchronized void resetCurrentDialog(String targetId) {
        if (activeDialog != null && TextUtils.equals(activeDialog.targetId, targetId)) {
            activeDialog = null;
            activeDialogId = null;
        }
    }

    /**
     * Keeps the dialog in memory; an open or pending one becomes the active dialog.
     */
    public final synchronized void putDialog(ActiveDialog dialog) {
        dialogsById.put(dialog.dialogId, dialog);
        if (dialog.state == DialogState.OPEN || dialog.state == DialogState.PENDING || dialog.state == DialogState.QUEUED) {
            activeDialog = dialog;
            activeDialogId = dialog.dialogId;
        } else if (activeDialog != null && TextUtils.equals(activeDialog.dialogId, dialog.dialogId)) {
            activeDialog = null;
            activeDialogId = null;
        }
    }

    public final synchronized void clear() {
        dialogsById.clear();
        activeDialog = null;
        activeDialogId = null;
    }

    /**
     * A local dialog for a conversation that is being requested; it takes the requested
     * conversation's temporary ids and the request id.
     */
    public final void createTempDialog(String targetId, String brandId, DialogState state, long requestId) {
        ActiveDialog dialog = new ActiveDialog(targetId, brandId, "TEMP_CONVERSATION", "TEMP_DIALOG");
        dialog.state = state;
        dialog.requestId = requestId;
        dialog.startTimestamp = System.currentTimeMillis();
        putDialog(dialog);
        App.execute(new DialogTask(this, dialog, 1));
    }

    /**
     * The server opened the conversation asked for: the temporary conversation and dialog take
     * the real ids, their messages move to the dialog, and the messages queued while it was pending
     * are sent.
     */
    public final void onConversationCreated(String targetId, String brandId, String conversationId, String dialogId) {
        ActiveDialog dialog;
        synchronized (this) {
            dialog = dialogsById.remove("TEMP_DIALOG");
            if (dialog == null) {
                dialog = new ActiveDialog(targetId, brandId, conversationId, dialogId);
                dialog.startTimestamp = System.currentTimeMillis();
            }
            dialog.conversationId = conversationId;
            dialog.dialogId = dialogId;
            dialog.state = DialogState.OPEN;
            putDialog(dialog);
        }
        final ActiveDialog opened = dialog;
        // On the database thread, in order with the dialog's other writes (saveDialog): one row
        // per dialog whichever comes first.
        App.execute(() -> {
            database.delete("dialog_id=?", new String[]{"TEMP_DIALOG"});
            // The conversation's change notification may have stored the dialog (with its agent)
            // already: an agent not known here does not overwrite it.
            ContentValues values = toContentValues(opened);
            if (opened.agentId == null) {
                values.remove("assigned_agent_id");
            }
            if (database.update(values, "dialog_id=?", new String[]{opened.dialogId}) <= 0) {
                database.insert(values);
            }
            messaging.conversationStore.onConversationCreated(targetId, brandId, conversationId);
            new Deferred(new MessageDbTask(messaging.messageStore, opened.dialogId, 4)).execute(); // after stores queued before it
            notifyDialogUpdated(opened);
            sendQueuedRequests(opened);
        });
    }

    /**
     * Sends the requests queued while the dialog was pending, now with its real ids.
     */
    public final void sendQueuedRequests(ActiveDialog dialog) {
        ArrayList queued;
        synchronized (dialog.queue.requests) {
            queued = new ArrayList(dialog.queue.requests);
            dialog.queue.requests.clear();
        }
        for (Object request : queued) {
            if (request instanceof messaging.requests.MessageRequest) {
                messaging.requests.MessageRequest messageRequest = (messaging.requests.MessageRequest) request;
                messageRequest.dialogId = dialog.dialogId;
                messageRequest.conversationId = dialog.conversationId;
            }
            socket.SocketManager.getInstance().sendRequest((messaging.protocol.SocketRequest) request);
        }
    }

    /**
     * Writes a dialog closed on the server (with the conversation's CSAT outcome).
     */
    public final Deferred updateClosedDialog(ConversationData data, ActiveDialog dialog, boolean showCsat) {
        dialog.setState(DialogState.CLOSE);
        if (dialog.closeReason == null) {
            dialog.closeReason = data.closeReason;
        }
        if (dialog.endTimestamp <= 0) {
            dialog.endTimestamp = data.endTimestamp;
        }
        synchronized (this) {
            dialogsById.put(dialog.dialogId, dialog);
            if (activeDialog != null && TextUtils.equals(activeDialog.dialogId, dialog.dialogId)) {
                activeDialog = null;
                activeDialogId = null;
            }
        }
        model.CsatState csatState = ConversationStore.resolveCsatState(data, showCsat);
        return new Deferred(new CloseConversationTask(this, dialog, csatState, showCsat, 1));
    }

    /**
     * Writes an open (or updated) dialog from the server: inserted when new, else updated.
     */
    public final void saveDialog(ActiveDialog dialog) {
        putDialog(dialog);
        ContentValues values = toContentValues(dialog);
        if (database.update(values, "dialog_id=?", new String[]{dialog.dialogId}) <= 0) {
            database.insert(values);
        }
        notifyDialogUpdated(dialog);
    }

    /**
     * Stores the events the server notified for a dialog (messages, delivery statuses) and moves
     * the dialog's last known sequence on; the callback then gets the dialog. The first batch after
     * subscribing (pending) is the dialog's history.
     */
    public final void applyMessagingEvents(String dialogId, java.util.List events, boolean pending, boolean response,
                                           infra.ResultCallback2 callback) {
        ActiveDialog dialog = getDialog(dialogId);
        if (dialog == null) {
            dialog = activeDialog;
        }
        if (dialog == null) {
            Logger.instance.warn("AmsDialogs", "events for an unknown dialog " + dialogId);
            return;
        }
        final ActiveDialog target = dialog;
        String brandId = dialog.brandId != null ? dialog.brandId : messaging.brandId;
        ArrayList serverMessages = new ArrayList();
        int lastSequence = dialog.lastServerSequence;
        for (Object item : events) {
            events.MessagingEvent event = (events.MessagingEvent) item;
            serverMessages.add(new k9.ServerMessage(event));
            if (event.sequence > lastSequence) {
                lastSequence = event.sequence;
            }
        }
        long clockDiff = messaging.clockOffsets.getOffset(brandId);
        String consumerId = messaging.getConsumerId(brandId);
        cd.QueryResultHandler handler = new cd.QueryResultHandler(messaging.messageStore, serverMessages, clockDiff, dialogId,
                consumerId, brandId, dialog.targetId != null ? dialog.targetId : brandId, pending, dialog, pending, brandId);
        final int newSequence = lastSequence;
        Deferred deferred = new Deferred(handler);
        deferred.listener = result -> {
            if (newSequence > target.lastServerSequence) {
                target.lastServerSequence = newSequence;
                new DialogTask(this, target, 0).run();
            }
            if (callback != null) {
                callback.onSuccess(target);
            }
        };
        deferred.execute();
    }
}
