/*
 * Result listener that runs once a conversation lookup completes. A null conversation skips all
 * dialog work and calls the owner's onConversationNotFound. Otherwise each captured dialog not in
 * CLOSE state takes its close details from the map entry with the same id, is written through the
 * dialog store's closed-dialog update, is processed by the owner, triggers a refresh of any
 * pending conversation with its id, and gets a resolved message. After the loop, the messages'
 * state is updated once for the consumer.
 */
package messaging.response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.callback.ResultListener;
import logging.Logger;
import ams.core.ActiveDialog;
import ams.core.Conversation;
import ams.core.ConversationData;
import model.DialogState;
import app.task.ConversationRefresher;
import text.StringUtils;

public final class ClosedDialogUpdateCallback implements ResultListener {
    public final ConversationChangeResponse owner;
    public final ArrayList dialogs;
    public final HashMap dialogsById;
    public final String conversationId;
    public final ConversationData request;
    /**
     * Passed on unchanged to both the dialog store update and the final messages-state update.
     */
    public final boolean notify;

    public ClosedDialogUpdateCallback(ConversationChangeResponse conversationChangeResponse, ArrayList arrayList, HashMap hashMap, String conversationId, ConversationData conversationData, boolean notify) {
        this.owner = conversationChangeResponse;
        this.dialogs = arrayList;
        this.dialogsById = hashMap;
        this.conversationId = conversationId;
        this.request = conversationData;
        this.notify = notify;
    }

    @Override
    public final void onResult(Object obj) {
        ConversationChangeResponse conversationChangeResponse = this.owner;
        ArrayList arrayList = this.dialogs;
        HashMap hashMap = this.dialogsById;
        String str = this.conversationId;
        ConversationData message = this.request;
        boolean notify = this.notify;
        Conversation conversation = (Conversation) obj;
        Objects.requireNonNull(conversationChangeResponse);
        if (conversation != null) {
            for (ActiveDialog activeDialog : (ArrayList<ActiveDialog>) arrayList) {
                if (activeDialog.state == DialogState.CLOSE) {
                    continue;
                }
                ActiveDialog knownDialog = (ActiveDialog) hashMap.get(activeDialog.dialogId);
                // Close details are copied only from a different instance with the same dialog id;
                // when the map holds this very object there is nothing to copy.
                if (knownDialog != null && knownDialog != activeDialog) {
                    activeDialog.closeDetails = knownDialog.closeDetails;
                    activeDialog.closeReason = knownDialog.closeReason;
                }
                // Every dialog is stamped with the captured conversation id before it is stored,
                // and the pending-refresh lookup below uses that id.
                activeDialog.conversationId = str;
                // await blocks this callback until the store returns, so the log, owner processing
                // and refresh all run after the store write.
                ActiveDialog updatedDialog = (ActiveDialog) conversationChangeResponse.appContext.dialogStore.updateClosedDialog(message, activeDialog, notify).await();
                Logger logger = Logger.INSTANCE;
                StringUtils.appendAndLog(StringUtils.builderOf("Updated closed dialog: "), updatedDialog.dialogId, logger,
                        "ExConversationChangeNotificationResponseHandler");
                conversationChangeResponse.processClosedDialog(activeDialog, message.source);
                ConversationRefresher conversationRefresher = new ConversationRefresher(conversationChangeResponse.appContext);
                String dialogConversationId = activeDialog.conversationId;
                if (dialogConversationId != null) {
                    // The entry is removed before refresh, so a later dialog with the same
                    // conversation id finds nothing and does not refresh it again.
                    HashMap pending = ConversationRefresher.pendingConversations;
                    if (pending != null) {
                        Conversation pendingConversation = (Conversation) pending.get(dialogConversationId);
                        if (pendingConversation != null) {
                            ConversationRefresher.pendingConversations.remove(dialogConversationId);
                            conversationRefresher.refresh(pendingConversation);
                        }
                    }
                }
                conversationChangeResponse.messagesStore.addResolvedMessage(message.userId, activeDialog, str, message.closeReason, true, null);
            }
            String consumerId = message.getConsumerId();
            // Runs once after the loop, even when every dialog was skipped as closed, passing
            // state value 2 and only the consumer id.
            conversationChangeResponse.messagesStore.updateMessagesState(message.targetId, new String[]{consumerId}, 2, message.conversationId, true, notify);
            return;
        }
        conversationChangeResponse.onConversationNotFound();
    }
}
