/*
 * Runs one of three jobs against a chat message list, chosen by type, and every branch does
 * nothing when the list's S0 adapter is null. Types 0 and 1 each wrap a DialogLoadTask on the
 * shared dialog store in a Deferred. They attach an OpenDialogCallback that may clear the loader's
 * quick replies, execute it, then call U() on the list. Type 0 pairs with callback type 1 and type
 * 1 with callback type 0. Any other type finds and removes one co-browse row from the loader's
 * items.
 */
package app.messages.list;

import ams.core.ChatMessage;
import ams.core.DialogLoadTask;
import ams.core.DialogStore;
import ams.core.FullMessageRow;
import ams.core.ConversationRepository;
import ams.core.MessageType;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.callback.Deferred;
import logging.Logger;
import platform.App;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import java.util.Objects;

public final class CoBrowseMessageTask implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 start a dialog lookup, any other value takes the
     * co-browse removal path.
     */
    public final int type;
    public final ChatMessageListRecyclerView messageList;
    /**
     * Used as the dialog id to match in types 0 and 1, and as the eventId of the co-browse message
     * to remove otherwise.
     */
    public final String conversationId;

    public CoBrowseMessageTask(ChatMessageListRecyclerView messageList, String conversationId, int type) {
        this.type = type;
        this.messageList = messageList;
        this.conversationId = conversationId;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ChatMessageListRecyclerView hideRow = this.messageList;
                String conversationId = this.conversationId;
                MessagesAsListAdapter adapter = hideRow.S0;
                if (adapter != null) {
                    MessagesAsListLoader messagesAsListLoader = adapter.messages;
                    Objects.requireNonNull(messagesAsListLoader);

                    // The store comes from the dispatcher's owner, which this cast requires to be
                    // an AppContext.
                    DialogStore conversationRepository =
                            ((AppContext) ChatDispatcher.getInstance().owner).dialogStore;
                    String brandId = messagesAsListLoader.brandId;
                    Objects.requireNonNull(conversationRepository);
                    // Type 0 looks up by the loader's brandId and pairs with callback type 1,
                    // which receives a single ActiveDialog and compares its conversationId with
                    // conversationId.
                    Deferred createConversationDeferred =
                            new Deferred(new DialogLoadTask(conversationRepository, brandId, 2));
                    // The callback is set before execute, so the lookup's result always has a
                    // receiver.
                    createConversationDeferred.callback = new OpenDialogCallback(messagesAsListLoader,
                            conversationId, 1);
                    createConversationDeferred.execute();
                    hideRow.U();
                    return;
                }
                return;
            case 1:
                ChatMessageListRecyclerView unreadConversationRow =
                        this.messageList;
                String targetConversationId = this.conversationId;
                MessagesAsListAdapter adapter2 = unreadConversationRow.S0;
                if (adapter2 != null) {
                    MessagesAsListLoader messagesAsListLoader =
                            adapter2.messages;
                    Objects.requireNonNull(messagesAsListLoader);
                    DialogStore conversationRepository =
                            ((AppContext) ChatDispatcher.getInstance().owner).dialogStore;
                    Objects.requireNonNull(conversationRepository);
                    // Type 1 looks up by the target id and pairs with callback type 0, which
                    // receives a list of open dialogs and checks the dialogId only when exactly
                    // one is returned.
                    Deferred createConversationDeferred =
                            new Deferred(new DialogLoadTask(conversationRepository, targetConversationId, 3));
                    createConversationDeferred.callback = new OpenDialogCallback(messagesAsListLoader,
                            targetConversationId, 0);
                    createConversationDeferred.execute();
                    unreadConversationRow.U();
                }
                return;
            default:
                ChatMessageListRecyclerView messages =
                        this.messageList;
                String coBrowseConversationId = this.conversationId;

                MessagesAsListAdapter adapter3 = messages.S0;
                if (adapter3 != null) {
                    MessagesAsListLoader messagesAsListLoader =
                            adapter3.messages;
                    Objects.requireNonNull(messagesAsListLoader);
                    Logger logger = Logger.instance;
                    logger.debug("MessagesAsListLoader", "hideCoBrowsMessage: Check If needs" +
                            " to remove coBrowse message from view");

                    // Search from the newest message backwards for the matching co-browse message
                    int position = -1;
                    for (int i = messagesAsListLoader.items.size() - 1; i >= 0; i--) {
                        ChatMessage chatMessage =
                                ((FullMessageRow) messagesAsListLoader.items.get(i)).messagingChatMessage;
                        // A row matches only if it is a COBROWSE message whose eventId equals the
                        // stored id; the first hit from the end is the newest such row, and the
                        // loop stops there.
                        if (chatMessage.messageType.equals(MessageType.COBROWSE)
                                && chatMessage.eventId.equals(coBrowseConversationId)) {
                            position = i;
                            break;
                        }
                    }
                    // position stays -1 when nothing matches, so items are left as they are and
                    // only U() runs.
                    if (position > -1) {
                        Logger.instance.debug("MessagesAsListLoader",
                                "hideCoBrowsMessage: removing coBrowse message from view");
                        // The row is removed from items first, then the adapter is told about the
                        // same index so its rows stay aligned with the data.
                        messagesAsListLoader.removeItem(position, "hideCoBrowsMessage");
                        messagesAsListLoader.adapter.onItemRemoved(position);
                        ConversationRepository messageStore = messagesAsListLoader.messageStore;
                        Objects.requireNonNull(messageStore);
                        App.post(new androidx.activity.c_2(messageStore, 25));
                        // The unread marker shifts down only for rows before it: with unreadIndex
                        // 5, removing position 2 leaves 4, while removing position 5 or later
                        // keeps 5.
                        if (position < messagesAsListLoader.unreadIndex) {
                            messagesAsListLoader.unreadIndex--;
                        }
                    }
                    messages.U();
                }
        }
    }
}
