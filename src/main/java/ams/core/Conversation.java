/*
 * Models one conversation in memory, built from a database cursor row, from ConversationData, or
 * bare from a target and brand id. Both richer constructors first chain to the two-id constructor,
 * which creates the dialog list and one TtrManager shared by context and timeoutHandler, and then
 * they overwrite fields. The csat getter and the setters log each read or change through the
 * shared Logger.
 */
package ams.core;

import android.database.Cursor;

import java.util.ArrayList;

import logging.Logger;
import model.CloseReason;
import model.ConversationState;
import model.CsatState;
import model.TtrType;
import response.DialogInfo;
import text.StringUtils;

public final class Conversation {

    public String conversationId;

    public long requestId;

    public String targetId;

    public String brandId;

    public ConversationState state;

    /**
     * Stays NORMAL unless a stored ttr_type or the server data sets another.
     */
    public TtrType ttrType = TtrType.NORMAL;

    public TtrManager context;

    /** The conversation's answer-time timer (the same TtrManager as context). */
    public TtrManager timeoutHandler;

    public CsatState csatStatus = CsatState.NO_VALUE;

    public long startTimestamp;

    /**
     * -1 until an end time is loaded or copied in.
     */
    public long endTimestamp = -1;

    /**
     * Raw list; the ConversationData constructor fills it with dialog id values, not dialog
     * objects.
     */
    @SuppressWarnings("rawtypes")
    public ArrayList dialogs;

    /**
     * If not null indicates a reason for closing this conversation
     */
    public CloseReason closeReason;

    public int unreadMsgCount;

    public int concurrentRequestsCounter = 0;

    /**
     * When an agent last wrote in the conversation.
     */
    public long lastActivity;

    /**
     * Reads columns by name, so column order in the query does not matter, but each named column
     * must exist.
     */
    public Conversation(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndex("target_id")), cursor.getString(cursor.getColumnIndex("brand_id")));

        this.conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));

        int state = cursor.getInt(cursor.getColumnIndex("state"));
        // An ordinal past the enum's end falls back to CLOSE; for example, a stored 9 with fewer
        // constants reads as closed.
        this.state = ConversationState.values().length > state ? ConversationState.values()[state] : ConversationState.CLOSE;

        this.requestId = cursor.getLong(cursor.getColumnIndex("request_id"));

        final int ttrType = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        // -1 in the row means no stored type, which keeps the default NORMAL.
        if (ttrType != -1) {
            this.ttrType = TtrType.values()[ttrType];
        }

        this.csatStatus = CsatState.fromValue(cursor.getInt(cursor.getColumnIndex("csat_status")));
        this.endTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));

        final int closeReasonOrdinal = cursor.getInt(cursor.getColumnIndex("close_reason"));
        // -1 marks no close reason, leaving closeReason null.
        if (closeReasonOrdinal != -1) {
            this.closeReason = CloseReason.values()[closeReasonOrdinal];
        }
        this.unreadMsgCount = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));
        this.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
        this.concurrentRequestsCounter = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
    }

    public Conversation(ConversationData data) {
        // The data's userId is passed in as brandId here.
        this(data.targetId, data.userId);
        this.conversationId = data.conversationId;
        for (DialogInfo dialog : data.dialogs) {
            dialogs.add(dialog.dialogId);
        }
        this.requestId = data.requestId;
        this.state = data.state;
        this.ttrType = data.ttrType;
        this.startTimestamp = data.startTimestamp;
        // Unread count starts at zero for conversations built from server data.
        this.unreadMsgCount = 0;
        this.closeReason = data.closeReason;
        this.endTimestamp = data.endTimestamp;
    }

    public Conversation(String targetId, String brandId) {
        this.dialogs = new ArrayList();
        this.targetId = targetId;
        this.brandId = brandId;
        // One timer per conversation, keyed by targetId.
        context = new TtrManager(targetId);
        timeoutHandler = context;
    }

    public final CsatState getCsatStatus() {
        Logger.instance.debug("Conversation", StringUtils.newBuilder("isShowedCSAT:")
            .append(csatStatus)
            .toString());

        return csatStatus;
    }

    public final boolean isOpen() {
        return state == ConversationState.OPEN;
    }

    public final void setTtrType(TtrType ttrType) {
        Logger.instance.debug("Conversation", "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public final void setCsatStatus(CsatState csatStatus) {
        Logger.instance.debug("Conversation", "setShowedCSAT:" + csatStatus);
        this.csatStatus = csatStatus;
    }
}
