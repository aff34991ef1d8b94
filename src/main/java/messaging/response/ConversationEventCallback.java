/*
 * Result listener whose kind, fixed at construction, picks one of three reactions to a loaded
 * object. Kinds 0 and 1 take a conversation or a dialog, reload the stored conversation by target
 * and conversation id, and tell the app listener it was resolved only when the stored copy is in
 * CLOSE state. Any other kind treats the result as a dialog and asks the subscription manager to
 * sync it from its last server sequence. A null result does nothing in every kind.
 */
package messaging.response;

import com.evdedex.api.sdk.LPConversationData;

import java.util.Objects;

import app.callback.ResultListener;
import ams.core.ActiveDialog;
import ams.core.Conversation;
import model.ConversationState;

public final class ConversationEventCallback implements ResultListener {
    public final int kind;
    public final ConversationChangeResponse owner;

    public ConversationEventCallback(ConversationChangeResponse conversationChangeResponse, int i) {
        this.kind = i;
        this.owner = conversationChangeResponse;
    }

    @Override
    public final void onResult(Object obj) {
        // State that cases 0 and 1 treat as resolved.
        ConversationState conversationState = ConversationState.CLOSE;
        switch (this.kind) {
            case 0: {
                ConversationChangeResponse conversationChangeResponse = this.owner;
                Conversation conversation = (Conversation) obj;
                Objects.requireNonNull(conversationChangeResponse);
                if (conversation != null) {
                    // Waits on the store lookup; the stored copy decides whether to notify, but
                    // the close reason sent comes from the incoming conversation.
                    Conversation storedConversation = (Conversation) conversationChangeResponse.appContext.conversationStore.loadConversation(conversation.targetId, conversation.conversationId).await();
                    if (storedConversation != null && storedConversation.state == conversationState) {
                        LPConversationData lPConversationData = new LPConversationData(conversation.conversationId);
                        lPConversationData.closeReason = conversation.closeReason;
                        conversationChangeResponse.appContext.listener.onConversationResolved(lPConversationData);
                    }
                }
                return;
            }
            case 1: {
                ConversationChangeResponse conversationChangeResponse = this.owner;
                ActiveDialog activeDialog = (ActiveDialog) obj;
                Objects.requireNonNull(conversationChangeResponse);
                if (activeDialog != null) {
                    // Same check as case 0, keyed by the dialog's target and conversation ids, and
                    // the close reason sent is the dialog's.
                    Conversation storedConversation = (Conversation) conversationChangeResponse.appContext.conversationStore.loadConversation(activeDialog.targetId, activeDialog.conversationId).await();
                    if (storedConversation != null && storedConversation.state == conversationState) {
                        LPConversationData lPConversationData = new LPConversationData(activeDialog.conversationId);
                        lPConversationData.closeReason = activeDialog.closeReason;
                        conversationChangeResponse.appContext.listener.onConversationResolved(lPConversationData);
                    }
                }
                return;
            }
            default: {
                ConversationChangeResponse conversationChangeResponse = this.owner;
                ActiveDialog activeDialog = (ActiveDialog) obj;
                Objects.requireNonNull(conversationChangeResponse);
                if (activeDialog != null) {
                    // A last server sequence of -1 is sent as 0: a dialog at -1 syncs from 0, one
                    // at 57 syncs from 57.
                    conversationChangeResponse.appContext.subscriptionManager.syncDialog(conversationChangeResponse.appContext, conversationChangeResponse.brandId, activeDialog.conversationId, activeDialog.dialogId, activeDialog.lastServerSequence == -1 ? 0 : activeDialog.lastServerSequence, true);
                }
                return;
            }
        }
    }
}
