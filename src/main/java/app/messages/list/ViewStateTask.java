/*
 * Runnable that updates a MessagesAsListLoader or its conversation screen according to type. Type
 * 0 switches to the empty state and the default type switches back to the message list. Types 1
 * and 2 both refresh quick replies. Type 3 trims welcome and outbound rows from the end of the
 * list and may post a full clear. The screen branches act only when the loader's updateHandler is
 * set, and they cast it to ConversationFragment.
 */
package app.messages.list;

import android.view.View;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.ConversationCallback;
import app.conversation.ConversationFragment;
import logging.Logger;
import messagingui.R;
import config.ViewFinder;

import java.util.Objects;

public final class ViewStateTask implements Runnable {
    public final int type;
    public final MessagesAsListLoader chatView;

    public ViewStateTask(MessagesAsListLoader chatView, int type) {
        this.type = type;
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ConversationCallback callback = chatView.updateHandler;
                if (callback != null) {
                    ConversationFragment fragment =
                            (ConversationFragment) callback;
                    // Each view changes only when its visibility differs, so no setVisibility call
                    // is made for a state already shown.
                    if (fragment.loadingView.getVisibility() != View.GONE) {
                        fragment.loadingView.setVisibility(View.GONE);
                    }
                    // The list becomes INVISIBLE, not GONE, so it keeps its place in the layout.
                    if (fragment.chatMessageList.getVisibility()
                            != View.INVISIBLE) {
                        fragment.chatMessageList.setVisibility(View.INVISIBLE);
                    }
                    if (fragment.emptyView.getVisibility() != View.VISIBLE) {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 1:
            case 2:
                MessagesAsListLoader.refreshQuickReplies(chatView);
                return;
            case 3:
                // The unread indicator is dropped only when the last item is visible.
                if (chatView.isItemVisible(chatView.items.size() -
                        1)) {
                    chatView.removeUnreadIndicator();
                }

                if (chatView.isLastMessageOutboundCampaign()) {
                    Logger.instance.debug("MessagesAsListLoader", "removeFirstOutboundMessage: "
                            + "Removing outbound welcome message");
                    // Each removal takes the last row. After removeItem the list size equals that
                    // row's old index, so items.size() names the removed position: with 8 rows,
                    // index 7 is removed and the size becomes 7.
                    chatView.removeItem(chatView.items.size() - 1,
                            "removeFirstOutboundMessage");
                    chatView.adapter.onItemRemoved(chatView.items.size());
                    chatView.notifyDecorations();
                }

                // The checks run in this order, each on the list as the previous one left it, so
                // up to three rows can leave the tail in one run.
                if (chatView.isQuickRepliesAfterAgent()) {
                    Logger.instance.debug("MessagesAsListLoader", "removeWelcomeMessage: " +
                            "Removing welcome message quick replies");
                    chatView.removeItem(chatView.items.size() - 1,
                            "removeWelcomeMessage");
                    chatView.adapter.onItemRemoved(chatView.items.size());
                }
                if (chatView.isLastItemWelcome()) {
                    Logger.instance.debug("MessagesAsListLoader", "removeWelcomeMessage: Removing" +
                            " welcome message");
                    chatView.removeItem(chatView.items.size() - 1,
                            "removeWelcomeMessage");
                    chatView.adapter.onItemRemoved(chatView.items.size());
                    chatView.welcomeMessageHelper.onWelcomeRemoved();
                }
                // Decorations are refreshed once more after the removals, whether or not any
                // happened.
                chatView.notifyDecorations();
                if (((AppContext) ChatDispatcher.getInstance().owner).conversationSettings
                        .shouldClearHistory(chatView.brandId)) {
                    // When the brand's settings ask to clear history, MessageStateTask type 0 is
                    // posted with flag false, which empties the list without adding a first
                    // message.
                    chatView.postRunnable(new MessageStateTask(chatView, false, 0));
                }
                return;
            default:
                MessagesAsListLoader chatView = this.chatView;
                Objects.requireNonNull(chatView);

                Logger.instance.debug("MessagesAsListLoader_LOAD", "removing empty state!");
                ConversationCallback handler =
                        chatView.updateHandler;
                if (handler != null) {
                    ConversationFragment fragment =
                            (ConversationFragment) handler;
                    // With the hide-until-auth resource set, the loading view stays visible unless
                    // hideUntilAuthPending and authLoadingVisible are both true; without it, the
                    // loading view is always hidden.
                    if (ViewFinder.getBoolean(R.bool.lp_hide_ui_until_auth)) {
                        if (fragment.hideUntilAuthPending && fragment.authLoadingVisible) {
                            fragment.loadingView.setVisibility(View.GONE);
                        } else {
                            fragment.loadingView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fragment.loadingView.setVisibility(View.GONE);
                    }

                    if (fragment.chatMessageList.getVisibility() != View.VISIBLE) {
                        fragment.chatMessageList.setVisibility(View.VISIBLE);
                    }
                    if (fragment.emptyView.getVisibility() != View.INVISIBLE) {
                        fragment.emptyView.setVisibility(View.INVISIBLE);
                    }
                }
        }
    }
}
