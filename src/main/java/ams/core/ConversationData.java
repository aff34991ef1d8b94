/*
 * Collects a conversation's details in one object, from a conversation change, a conversation
 * summary, or a stored Conversation plus its dialogs. The change and summary constructors tag the
 * result with source 1 and 2, and all three set requestId to -1. Dialog arrays come from the
 * input; for a change without dialogs, an inducted dialog is built from this object, so the fields
 * it needs must be assigned before that step. compareTo orders instances with the newest start
 * first.
 */
package ams.core;

import androidx.appcompat.widget.s3_2;
import androidx.recyclerview.widget.i_2;

import java.util.ArrayList;
import java.util.Arrays;

import app.connection.ConnectionParams;
import logging.Logger;
import model.CloseReason;
import model.ConversationState;
import model.DialogState;
import model.TtrType;
import response.ConversationChange;
import response.ConversationSummary;
import response.DialogInfo;
import text.StringUtils;

public final class ConversationData implements Comparable {

    public String targetId;

    public String conversationId;

    public String userId;

    public s3_2 consumer;

    public long requestId;

    public TtrType ttrType;

    public ConversationState state;

    public long startTimestamp;

    public long endTimestamp;

    public CloseReason closeReason;

    public ConnectionParams connectionParams;

    /**
     * Answer-time limit in milliseconds; for example, a ttr of 60 seconds is stored as 60000.
     */
    public long ttrMillis;

    /**
     * Stays 0 for a change without priority info, and is -1 for summaries.
     */
    public long priority;

    public long concurrentRequests;

    /**
     * 1 when built from a ConversationChange, 2 from a ConversationSummary, and 0 otherwise.
     */
    public int source;

    public DialogInfo[] dialogs;

    /**
     * The satisfaction survey state the server sent for the conversation (a CsatState), if any.
     */
    public holder.ValueHolder assignee;

    public ConversationData(ConversationState conversationState, ConversationChange openDialog, String userId) {
        this.conversationId = openDialog.conversationId;
        this.userId = userId;
        targetId = userId;
        extractConsumerId(openDialog.details.consumer);
        ttrType = TtrType.valueOf((openDialog.details.ttr != null) ? openDialog.details.ttr.type : "");
        state = conversationState;
        consumer = openDialog.details.consumer;
        requestId = -1;
        connectionParams = openDialog.details.connectionParams;
        closeReason = openDialog.details.closeReason;
        endTimestamp = openDialog.details.endTimestamp;
        startTimestamp = openDialog.details.startTimestamp;
        ttrMillis = openDialog.details.ttr.seconds * 1000;// backend sends back as seconds
        concurrentRequests = openDialog.details.concurrentRequests;
        i_2 pollInfo = openDialog.details.priorityInfo;
        if (pollInfo != null) {
            // Field j of the priority info, used as is.
            priority = pollInfo.j;
        }
        source = 1;
        // A survey the server has an answer to was shown.
        if (openDialog.details.csat != null) {
            assignee = new holder.ValueHolder(model.CsatState.SHOWN);
        }
        dialogs = openDialog.details.dialogs;
        if (dialogs == null) {
            // No dialogs came with the data, so an inducted dialog is built from the conversation
            Logger.instance.error(
             "ConversationData",
             98,
             "The data from server did not include any dialog, injecting an inducted dialog from the conversation's data"
            );
            // createInducted receives this object after the id, state, timestamps and close reason
            // above have been set; moving this call earlier would hand it unset fields.
            dialogs = DialogInfo.createInducted(this);
        }

        /*A closed conversation whose only dialog is still open gets its inducted dialog rebuilt*/
        if (dialogs.length == 1 && dialogs[0].state == DialogState.OPEN && state == ConversationState.CLOSE)
            dialogs = DialogInfo.createInducted(this);
    }

    public ConversationData(ConversationSummary openDialog, String userId) {
        this.conversationId = openDialog.conversationId;
        this.userId = userId;
        targetId = userId;
        extractConsumerId(openDialog.consumer);
        ttrType = TtrType.NORMAL;
        state = openDialog.getState();
        consumer = openDialog.consumer;
        requestId = -1;
        connectionParams = openDialog.connectionParams;
        closeReason = openDialog.closeReason;
        endTimestamp = openDialog.endTimestamp;
        startTimestamp = openDialog.startTimestamp;
        // Summaries carry no priority, marked with -1.
        priority = -1;
        source = 2;
        // May be null; unlike the change constructor, no inducted dialog is built here.
        dialogs = openDialog.dialogs;
    }

    /**
     * The dialogs argument must hold ActiveDialog items for setDialogs to convert; consumer,
     * startTimestamp, priority and ttrMillis stay unset.
     */
    public ConversationData(String me, Conversation conversation, @SuppressWarnings("rawtypes") ArrayList dialogs) {
        userId = me;
        conversationId = conversation.conversationId;
        targetId = conversation.targetId;
        this.ttrType = TtrType.NORMAL;
        this.state = conversation.state;
        this.requestId = -1;
        this.closeReason = conversation.closeReason;
        this.endTimestamp = conversation.endTimestamp;
        setDialogs(dialogs);
    }

    public ConversationData() {
    }

    /**
     * Returns the first id from consumer.o, then from consumer.k, or "" when consumer is null or
     * both arrays are empty.
     */
    public final String getConsumerId() {
        if (consumer != null && ((String[]) consumer.o).length > 0) {
            return ((String[]) consumer.o)[0];
        }

        if (consumer != null && ((String[]) consumer.k).length > 0) {
            return ((String[]) consumer.k)[0];
        }

        return "";
    }

    /**
     * Returns the first entry of consumer.j, or logs error code 99 and returns "" when that array
     * is null or empty.
     */
    public final String extractConsumerId(s3_2 consumer) {
        String[] ids = (String[]) consumer.j;
        if (ids != null && ids.length > 0) {
            return ids[0];
        } else {
            Logger.instance.error(
             "ConversationData",
             99,
             StringUtils.newBuilder("Failed to retrieve the consumer id for conversation: ")
              .append(Logger.instance.describe(String.valueOf(consumer)))
              .toString()
            );
            return "";
        }
    }

    @Override
    public final int compareTo(Object another) {
        // Sorts newest first: a start of 200 against another's 100 gives difference 100 and
        // returns -1, placing this one before the other.
        long difference = startTimestamp - ((ConversationData) another).startTimestamp;
        return (difference < 0) ? 1 : (difference > 0) ? -1 : 0;
    }

    public final void setDialogs(@SuppressWarnings("rawtypes") ArrayList storedDialogs) {
        // An empty list leaves the current dialogs untouched. Otherwise each ActiveDialog becomes a
        // DialogInfo in the same order.
        if (storedDialogs.size() > 0) {
            DialogInfo[] converted = new DialogInfo[storedDialogs.size()];
            for (int i = 0; i < converted.length; i++) {
                converted[i] = new DialogInfo((ActiveDialog) storedDialogs.get(i));
            }
            dialogs = converted;
        }
    }

    @Override
    public final String toString() {
        // Arrays.toString prints "null" when no dialog array was set.
        return StringUtils.newBuilder("{ data: {conversationId: ")
         .append(conversationId)
         .append(", state: ")
         .append(state)
         .append(", dialogs: ")
         .append(Arrays.toString(dialogs))
         .append("} }")
         .toString();
    }
}
