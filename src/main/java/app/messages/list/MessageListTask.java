/*
 * Runs one of three ways of merging a batch of FullMessageRow objects into a
 * MessagesAsListLoader's items. Type 0 places history by comparing the ends of the batch with the
 * ends of the current list, type 1 merges history directly, and any other type handles agent
 * typing rows. Placement acts on compareOrder returning 1; any other result falls through to an
 * update or a merge.
 */
package app.messages.list;

import ams.core.FullMessageRow;
import logging.Logger;

import java.util.ArrayList;

public final class MessageListTask implements Runnable {
    public final int type;
    public final MessagesAsListLoader chatView;
    public final ArrayList messages;

    public MessageListTask(MessagesAsListLoader chatView, ArrayList messages, int type) {
        this.type = type;
        this.chatView = chatView;
        this.messages = messages;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MessagesAsListLoader chatView = this.chatView;
                ArrayList historyMessages = this.messages;
                // isLoadingOld is cleared first and may be set again below when the merge is
                // deferred.
                chatView.isLoadingOld = false;
                // With an empty list there is nothing to order against, so the batch is simply
                // added.
                if (chatView.items.isEmpty()) {
                    chatView.addNewMessages(historyMessages, false, false);
                    return;
                }

                FullMessageRow newLastMessage =
                        (FullMessageRow) historyMessages.get(historyMessages.size() - 1);
                FullMessageRow existingFirstMessage =
                        (FullMessageRow) chatView.items.get(0);
                FullMessageRow newFirstMessage =
                        (FullMessageRow) historyMessages.get(0);
                FullMessageRow existingLastMessage =
                        (FullMessageRow) chatView.items.get(chatView.items.size() - 1);

                // Two comparisons are made: the current first row against the batch's last row,
                // and the batch's first row against the current last row.
                int newToExistingOrder =
                        (existingFirstMessage).compareOrder(newLastMessage);
                int existingToNewOrder =
                        (newFirstMessage).compareOrder(existingLastMessage);

                if (newToExistingOrder == 1) {
                    if (historyMessages.isEmpty()) {
                        Logger.instance.debug("MessagesAsListLoader", "MessagesAsListLoader addOldMultiItem no messages.");
                    } else {
                        // Here the view is refreshed and history loading reset before the merge is
                        // posted as MessageTask type 1, which clears isLoadingOld again and calls
                        // mergeHistory on the loader.
                        chatView.refreshView();

                        chatView.resetHistoryLoading();
                        chatView.isLoadingOld = true;

                        chatView.postRunnable
                                (new MessageTask(chatView, historyMessages, false, 1));
                    }
                } else if (existingToNewOrder == 1) {
                    // When the batch's first row compares as 1 against the current last row, the
                    // batch is added as new messages. When neither comparison gives 1, the
                    // existing rows are updated from the batch.
                    chatView.addNewMessages(historyMessages, false, false);
                } else {
                    chatView.updateMessages(historyMessages);
                }
                return;
            case 1:
                this.chatView.mergeHistory(this.messages, false);
                return;
            default:
                MessagesAsListLoader chatView2 = this.chatView;
                ArrayList agentTypingMessages = this.messages;
                int insertPosition;
                // An empty list counts as 1, the same as a batch that orders after the last row,
                // so typing rows are added. Otherwise the first typing row is compared with the
                // last item.
                if (chatView2.items.isEmpty()) {
                    insertPosition = 1;
                } else {
                    FullMessageRow agentTypingMsg =
                            (FullMessageRow) agentTypingMessages.get(0);
                    FullMessageRow lastMessage =
                            (FullMessageRow) chatView2.items.get(chatView2.items.size() - 1);
                    insertPosition =
                            agentTypingMsg.compareOrder(lastMessage);
                }

                if (insertPosition == 1) {
                    // Both flags are true here, unlike the history paths above, which pass false.
                    chatView2.addNewMessages(agentTypingMessages, true, true);
                } else {
                    chatView2.mergeHistory(agentTypingMessages, true);
                }
        }
    }
}
