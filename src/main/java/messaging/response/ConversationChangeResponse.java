/*
 * Applies the server's conversation-change notifications to the local stores. Each change that is
 * not a DELETE and has a conversation id becomes a ConversationData, which handleConversation
 * either closes or stores. For an open conversation, each dialog goes through handleDialog: it
 * merges local state into the dialog, saves it, subscribes to its messages from the next sequence,
 * and fetches agent details when the agent is new. A dialog that is closed for the first time,
 * like every dialog of a closed conversation not already closed here, is updated as closed and
 * gets a resolved divider in the messages. After a batch, the list listener is told on the main
 * thread whether nothing was handled.
 */
package messaging.response;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ams.core.ActiveDialog;
import ams.core.Conversation;
import ams.core.ConversationData;
import ams.core.ConversationRepository;
import app.chat2.AppContext;
import logging.Logger;
import model.ConversationState;
import model.DialogState;
import response.ConversationChange;
import response.DialogInfo;
import socket.ResponseHandler;

/**
 * Handles "cqm.ExConversationChangeNotification": the server's word that a conversation of the
 * consumer was opened, changed or closed. Open conversations and their dialogs are stored and
 * their dialogs' messages subscribed to; closed ones are closed locally with their dialogs, and a
 * resolved divider is added to the messages.
 */
public final class ConversationChangeResponse extends ResponseHandler {
    public final AppContext appContext;
    /**
     * This refers to the same object as appContext.
     */
    public final AppContext controller;
    public final ConversationRepository messagesStore;
    /**
     * The brand id is read once at construction and stamped on every ConversationData and dialog
     * this handler builds.
     */
    public String brandId;

    public ConversationChangeResponse(AppContext appContext) {
        this.appContext = appContext;
        this.controller = appContext;
        this.messagesStore = appContext.messageStore;
        this.brandId = appContext.brandId;
    }

    @Override
    public String getExpectedType() {
        return "cqm.ExConversationChangeNotification";
    }

    @Override
    public Object parseResponse(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        JSONArray changes = body != null ? body.optJSONArray("changes") : null;
        ArrayList<ConversationData> handled = new ArrayList<>();
        // Without a body or a "changes" array, an empty list is returned and the list listener is
        // not notified.
        if (changes == null) {
            return handled;
        }
        for (int i = 0; i < changes.length(); i++) {
            JSONObject changeJson = changes.optJSONObject(i);
            if (changeJson == null) {
                continue;
            }
            ConversationChange change = new ConversationChange(changeJson);
            // Deleted conversations and changes without a conversation id are skipped and not
            // included in the returned list.
            if ("DELETE".equals(change.type) || TextUtils.isEmpty(change.conversationId)) {
                continue;
            }
            ConversationData data = new ConversationData(change.details.getState(), change, brandId);
            handleConversation(data);
            handled.add(data);
        }
        // The list hears of each notification (an empty one: nothing open, the welcome message),
        // on the main thread: it updates the screen.
        final boolean empty = handled.isEmpty();
        // Runs on the main looper. For example, a batch whose changes were all skipped gives
        // setConnected(true).
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> messagesStore.getListener().setConnected(empty));
        return handled;
    }

    @Override
    public boolean isResultValid(Object result) {
        return false;
    }

    /**
     * Stores an open conversation and its dialogs, or closes a closed one.
     */
    public final void handleConversation(ConversationData data) {
        Logger.instance.debug("ExConversationChangeNotificationResponseHandler", "conversation " + data);
        // A closed conversation is handed to closeConversation, and none of the store or subscribe
        // steps below run for it.
        if (data.state == ConversationState.CLOSE) {
            closeConversation(data);
            return;
        }
        Conversation conversation = appContext.conversationStore.getConversationByTarget(data.targetId);
        // A new conversation is created when the target has none stored, or has one with another
        // id. For example, stored "c1" and incoming "c2" lead to createConversation.
        if (conversation == null || !TextUtils.equals(conversation.conversationId, data.conversationId)) {
            appContext.conversationStore.createConversation(data);
        } else {
            // Only state, ttrType and startTimestamp are copied onto the stored conversation
            // before it is saved.
            conversation.state = data.state;
            conversation.ttrType = data.ttrType;
            conversation.startTimestamp = data.startTimestamp;
            appContext.conversationStore.saveConversation(conversation);
        }
        if (data.dialogs != null) {
            for (DialogInfo info : data.dialogs) {
                handleDialog(data, info.toDialog(data.targetId, brandId, data.conversationId));
            }
        }
    }

    /**
     * Stores a dialog of an open conversation; an open dialog's messages are subscribed to from
     * the last sequence known, a closed one is closed.
     */
    public final void handleDialog(ConversationData data, ActiveDialog dialog) {
        ActiveDialog known = appContext.dialogStore.getDialog(dialog.dialogId);
        if (known != null) {
            // The locally known sequence and unread count replace whatever the notification
            // carried. The stored agent is kept only when the incoming dialog names none.
            dialog.lastServerSequence = known.lastServerSequence;
            dialog.unreadMsgCount = known.unreadMsgCount;
            if (dialog.agentId == null) {
                dialog.agentId = known.agentId;
            }
        }
        if (dialog.state == DialogState.CLOSE) {
            // Close processing and the divider happen only on a change from open to closed. An
            // unknown dialog, or one already closed, is just saved, so a repeated notification
            // adds no second divider.
            if (known != null && known.state != DialogState.CLOSE) {
                processClosedDialog(dialog, data.source);
                appContext.dialogStore.updateClosedDialog(data, dialog, true).execute();
                messagesStore.addResolvedMessage(data.targetId, dialog, data.conversationId, dialog.closeReason, true, null);
            } else {
                updateDialog(dialog, data.source);
            }
            return;
        }
        updateDialog(dialog, data.source);
        // Messages are fetched from the sequence after the last one known. For example, a stored
        // last sequence of 41 subscribes from 42.
        appContext.subscriptionManager.subscribe(appContext, brandId, data.conversationId, dialog.dialogId,
                dialog.lastServerSequence + 1, false);
        // Agent details are fetched only for a non-empty agent id that is new for this dialog or
        // differs from the stored one.
        if (!TextUtils.isEmpty(dialog.agentId) && (known == null || !TextUtils.equals(known.agentId, dialog.agentId))) {
            new app.agent.AgentDetailsTask(appContext, dialog.dialogId, dialog.agentId, dialog.type, true).execute();
        }
    }

    public final void updateDialog(ActiveDialog dialog, int source) {
        // The save is handed to platform.App.execute, so it can finish after this method returns.
        platform.App.execute(() -> appContext.dialogStore.saveDialog(dialog));
    }

    /**
     * A dialog that was open here is now closed on the server.
     */
    public final void processClosedDialog(ActiveDialog dialog, int source) {
        // Only logs the dialog id, close reason and source.
        Logger.instance.info("ExConversationChangeNotificationResponseHandler", "dialog closed: " + dialog.dialogId
                + " reason " + dialog.closeReason + " (source " + source + ")");
    }

    /**
     * Closes the conversation and its open dialogs, and adds the resolved divider.
     */
    public final void closeConversation(ConversationData data) {
        // The conversation is closed in the store before its dialogs are processed.
        appContext.conversationStore.closeConversation(data, true).execute();
        ArrayList<ActiveDialog> dialogs = new ArrayList<>();
        if (data.dialogs != null) {
            for (DialogInfo info : data.dialogs) {
                ActiveDialog dialog = info.toDialog(data.targetId, brandId, data.conversationId);
                ActiveDialog known = appContext.dialogStore.getDialog(dialog.dialogId);
                if (known != null) {
                    dialog.lastServerSequence = known.lastServerSequence;
                    // A dialog already closed locally is skipped so it gets no second divider. A
                    // dialog not known locally is still closed and gets a divider.
                    if (known.state == DialogState.CLOSE) {
                        continue;
                    }
                }
                dialogs.add(dialog);
            }
        }
        for (ActiveDialog dialog : dialogs) {
            processClosedDialog(dialog, data.source);
            appContext.dialogStore.updateClosedDialog(data, dialog, true).execute();
            // The divider uses the conversation's close reason, whereas handleDialog uses the
            // dialog's own close reason.
            messagesStore.addResolvedMessage(data.targetId, dialog, data.conversationId, data.closeReason, true, null);
        }
    }

    public final void onDialogMissing() {
        // Only logs a warning.
        Logger.instance.warn("ExConversationChangeNotificationResponseHandler", "updated dialog not found");
    }

    /**
     * Only logs a warning.
     */
    public final void onConversationNotFound() {
        Logger.instance.warn("ExConversationChangeNotificationResponseHandler", "conversation not found");
    }
}
