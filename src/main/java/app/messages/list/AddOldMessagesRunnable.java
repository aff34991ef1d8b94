package app.messages.list;

import ams.core.FullMessageRow;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import logging.Logger;

import java.util.ArrayList;

public final class AddOldMessagesRunnable implements Runnable {
    public final MessagesAsListLoader owner;
    public final ArrayList<FullMessageRow> list;
    public final boolean merge;

    public AddOldMessagesRunnable(MessagesAsListLoader loader, ArrayList<FullMessageRow> list) {
        this.owner = loader;
        this.list = list;
        this.merge = true;
    }

    public void run() {
        Logger.INSTANCE.debug("MessagesAsListLoader", "MessagesAsListLoader addOldMultiItem: " + this.owner.viewRef.hashCode());
        this.owner.isLoadingOld = false;
        ArrayList<FullMessageRow> addedMessages = (ArrayList<FullMessageRow>) this.owner.filterResolvedMessages(this.list);
        if (addedMessages.isEmpty()) {
            return;
        }
        boolean wasEmpty = this.owner.items.isEmpty();
        int currentFirst = wasEmpty ? 1 : this.owner.items.get(0).compareOrder(addedMessages.get(addedMessages.size() - 1));
        if (currentFirst == 1) {
            this.owner.insertItems(0, addedMessages, "addOldMultiItem");
            Logger.INSTANCE.debug("MessagesAsListLoader_MERGER", "On history loaded - all before our current data set. 0 - " + addedMessages.size());
            int numOfUnreadMessages = this.owner.countUnreadAgentMessages(addedMessages);
            if(numOfUnreadMessages > 0 && (wasEmpty || this.owner.unreadIndex != -1) && merge) {
                boolean scrollBottomIndicatorVisible = !this.owner.isItemVisible(addedMessages.size());
                this.owner.adapter.onHistoryLoaded(addedMessages.size(), wasEmpty);
                this.owner.handleUnreadMessages(addedMessages.size(), true, numOfUnreadMessages,  addedMessages.size()-numOfUnreadMessages, scrollBottomIndicatorVisible);
            } else {
                this.owner.adapter.onHistoryLoaded(addedMessages.size(), wasEmpty);
                this.owner.shiftUnreadIndex(addedMessages.size(),  addedMessages.size());
            }
            if(!this.owner.isLastItemWelcome()
                    && !this.owner.isLastItemQuickReplies()
                    && ((AppContext) ChatDispatcher.getInstance().owner).isBrandSupported(this.owner.brandId)) {
                this.owner.addWelcomeIfFirst();
            }
        } else {
            this.owner.mergeHistory(addedMessages, true);
        }

        this.owner.addQuickRepliesMessage(wasEmpty);
        this.owner.notifyDecorations();
    }
}
