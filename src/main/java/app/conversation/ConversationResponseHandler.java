/*
 * Handles async results for three unrelated callers, with the branch picked by kind, which each
 * constructor fixes. Kind 0 takes a list of dialogs for a conversation fragment. It either loads
 * the agent profile so AgentStatusConsumer can open the feedback screen, or posts DispatchTask
 * kind 7 to the main thread. Kind 1 rewrites a resolved system message with who closed the
 * conversation, refreshes every resolved row and announces the message for accessibility. Kind 2
 * updates the closed dialog and its resolved message in the message store, or calls
 * onDialogMissing.
 */
package app.conversation;

import android.text.TextUtils;

import app.dispatch2.DispatchTask;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import app.chat2.AppContext;

import model.CloseReason;

import infra.InfraManager;

import logging.Logger;

import app.messages.list.MessagesAsListAdapter;
import app.messages.list.MessagesAsListLoader;

import ams.core.ActiveDialog;
import ams.core.ConversationData;
import ams.core.FullMessageRow;
import ams.core.MessageType;

import res.StringRes;

import messaging.response.ConversationChangeResponse;

import support.LoaderRef;

import app.callback.Deferred;
import app.callback.ResultListener;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ConversationResponseHandler implements ResultListener {

    /**
     * Only the constructors set this: 0 for a ConversationFragment, 1 for a MessagesAsListLoader
     * and 2 for a ConversationChangeResponse. onResult casts the four Object fields back to that
     * constructor's types.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object value;
    public final Object source;

    @Override
    public final void onResult(Object obj) {
        // This variable is reused. Kind 0 treats it as a flag for a dialog with state ordinal 2,
        // and kind 1 uses it as the list index starting at 0.
        int i = 0;
        switch (kind) {
            case 0: {
                ConversationFragment conversationFragment = (ConversationFragment) this.owner;
                String str = (String) this.value;
                AppContext appContext = (AppContext) this.source;
                String str2 = (String) this.target;
                ArrayList list = (ArrayList) obj;
                int i2 = ConversationFragment.DEFAULT_VALUE;
                Objects.requireNonNull(conversationFragment);
                // The flag is set if any dialog has state ordinal 2, and the loop never stops
                // early. An empty list leaves the flag at 0.
                for (ActiveDialog activeDialog : (ArrayList<ActiveDialog>) list) {
                    if (activeDialog.state.ordinal() == 2) {
                        i = 1;
                    }
                }
                // The profile is loaded only when no such dialog exists and value is non-empty.
                // For example, states with ordinals 1 and 2 set the flag, so DispatchTask kind 7
                // is posted with the target id instead.
                if (i == 0 && !TextUtils.isEmpty(str)) {
                    Deferred deferred = appContext.loadUser(str);
                    // The consumer is attached before execute so that the loaded profile reaches
                    // AgentStatusConsumer kind 1.
                    deferred.callback = new AgentStatusConsumer(conversationFragment, str2, 1);
                    deferred.execute();
                } else {
                    InfraManager.instance.postOnMainThread(new DispatchTask(conversationFragment, str2, 7));
                }
                return;
            }
            case 1: {
                MessagesAsListLoader messagesAsListLoader = (MessagesAsListLoader) this.owner;
                FullMessageRow fullMessageRow = (FullMessageRow) this.value;
                ChatMessageListRecyclerView chatMessageListRecyclerView = (ChatMessageListRecyclerView) this.target;
                LoaderRef loaderRef = (LoaderRef) this.source;
                ActiveDialog activeDialog = (ActiveDialog) obj;
                Objects.requireNonNull(messagesAsListLoader);
                // A null dialog leaves both the message text and the list untouched.
                if (activeDialog != null) {
                    CloseReason closeReason = activeDialog.closeReason;
                    String str = fullMessageRow.messagingChatMessage.text;
                    // A consumer or agent close replaces the text with a timestamped string. The
                    // agent string that includes a name is used only when the row has a nickname,
                    // and any other close reason keeps the original text.
                    if (closeReason == CloseReason.CONSUMER) {
                        str = messagesAsListLoader.formatDateTime(chatMessageListRecyclerView.getContext().getString(StringRes.lp_conversation_ended_by_you), fullMessageRow.messagingChatMessage.timeStamp, null);
                    } else if (closeReason == CloseReason.AGENT) {
                        String string = !TextUtils.isEmpty(fullMessageRow.agentNickName) ? chatMessageListRecyclerView.getContext().getString(StringRes.lp_conversation_ended_by_agent_with_name) : chatMessageListRecyclerView.getContext().getString(StringRes.lp_conversation_ended_by_agent_no_name);
                        str = messagesAsListLoader.formatDateTime(string, fullMessageRow.messagingChatMessage.timeStamp, fullMessageRow.agentNickName);
                    }
                    fullMessageRow.messagingChatMessage.text = str;
                    // Every SYSTEM_RESOLVED row in the list is refreshed, not only the row just
                    // rewritten.
                    for (; i < messagesAsListLoader.items.size(); i++) {
                        if (((FullMessageRow) messagesAsListLoader.items.get(i)).messagingChatMessage.messageType == MessageType.SYSTEM_RESOLVED) {
                            messagesAsListLoader.adapter.onMessageUpdated(i, null);
                        }
                    }
                    // The announcement goes through the adapter of the loader in the ref. It is
                    // skipped when there is no ref or when the adapter's view reference is empty.
                    if (loaderRef != null) {
                        MessagesAsListAdapter messagesAsListAdapter = ((MessagesAsListLoader) loaderRef.loader).adapter;
                        ChatMessageListRecyclerView chatMessageListRecyclerView2 = (ChatMessageListRecyclerView) messagesAsListAdapter.viewRef.get();
                        if (chatMessageListRecyclerView2 != null) {
                            messagesAsListAdapter.announceAccessibilityMessage(chatMessageListRecyclerView2.getResources().getString(StringRes.lp_accessibility_new_system_message), fullMessageRow);
                        }
                    }
                }
                return;
            }
            default: {
                ConversationChangeResponse conversationChangeResponse = (ConversationChangeResponse) this.owner;
                ActiveDialog activeDialog2 = (ActiveDialog) this.target;
                String str2 = (String) this.value;
                ConversationData conversationData = (ConversationData) this.source;
                ActiveDialog activeDialog3 = (ActiveDialog) obj;
                Objects.requireNonNull(conversationChangeResponse);
                // A null dialog goes to onDialogMissing, and nothing in the store is touched.
                if (activeDialog3 != null) {
                    // The value becomes the target dialog's reference id, and the same value is
                    // the message id used for the resolved message and the state update.
                    activeDialog2.referenceId = str2;
                    Logger logger = Logger.INSTANCE;
                    StringUtils.appendAndLog(StringUtils.newBuilder("Updating closed dialog. "), activeDialog3.dialogId, logger,
                            "ExConversationChangeNotificationResponseHandler");
                    conversationChangeResponse.updateDialog(activeDialog3, conversationData.source);
                    conversationChangeResponse.messagesStore.addResolvedMessage(conversationData.targetId, activeDialog3, str2, activeDialog2.closeReason, true, null);
                    // Only the message with this id is set to state 2, within the conversation
                    // named by the change data.
                    conversationChangeResponse.messagesStore.updateMessagesState(conversationData.targetId, new String[]{str2}, 2, conversationData.conversationId, true, false);
                } else {
                    conversationChangeResponse.onDialogMissing();
                }
                return;
            }
        }
    }

    public ConversationResponseHandler(ConversationChangeResponse owner, ActiveDialog target, String value, ConversationData source) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
        this.value = value;
        this.source = source;
    }

    /**
     * The arguments come in a different order from the fields: value is second and target is last.
     */
    public ConversationResponseHandler(ConversationFragment owner, String value, AppContext source, String target) {
        this.kind = 0;
        this.owner = owner;
        this.value = value;
        this.source = source;
        this.target = target;
    }

    public ConversationResponseHandler(MessagesAsListLoader owner, FullMessageRow value, ChatMessageListRecyclerView target, LoaderRef source) {
        this.kind = 1;
        this.owner = owner;
        this.value = value;
        this.target = target;
        this.source = source;
    }
}
