package app.messages.list;

import android.content.Context;
import android.os.Bundle;

import ams.core.FullMessageRow;

import logging.Logger;
import resources.StringRes;
import strings.ChatStrings;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

public final class LoadingTimerRunnable implements Runnable {

    public final Object owner;
    public int mode;

    public LoadingTimerRunnable(HistoryLoadState owner, int mode) {
        this((Object) owner, mode != 1 ? 0 : 1);
    }

    public LoadingTimerRunnable(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                HistoryLoadState state = (HistoryLoadState) this.owner;

                ChatMessageListRecyclerView view = state.owner.viewRef.get();
                if (view == null) {
                    return;
                }

                if (state.newMessagesIndex != -1 || state.newMessagesTimer != this) {
                    return;
                }

                Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "show loading for NewMessages- first phase. timers expired.");
                long timestamp;

                if (state.owner.items.isEmpty()) {
                    timestamp = System.currentTimeMillis();
                } else {
                    final FullMessageRow lastMessage = state.owner.items.get(state.owner.items.size() - 1);
                    timestamp = lastMessage.messagingChatMessage.timeStamp + 1;
                }

                FullMessageRow newMessagesLoading = FullMessageRow.generateLoadingMessage(view.getContext(), timestamp, false);

                state.activeNewMessageLoadings.add(newMessagesLoading);
                state.newMessagesIndex = state.owner.items.size();
                state.owner.insertItem(newMessagesLoading, state.newMessagesIndex, "showLoadingForNewMessages", null);
                MessagesAsListLoader.announceResource(state.owner, view, StringRes.lp_accessibility_loading_messages);
                state.owner.adapter.onNewMessagesLoaded(state.newMessagesIndex, 1, 0);

                state.pendingRunnable = new LoadingTimerRunnable(state, 1);

                Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "show loading for NewMessages- setting timer for 10 second.");
                view.postDelayed(state.pendingRunnable, 10000L);
                return;
            }
            case 1: {
                HistoryLoadState state = (HistoryLoadState) this.owner;

                ChatMessageListRecyclerView view = state.owner.viewRef.get();
                if (view == null) {
                    return;
                }

                if (state.newMessagesIndex == -1 || state.pendingRunnable != this) {
                    return;
                }

                if (state.newMessagesIndex < 1 || state.newMessagesIndex >= state.owner.items.size()) {
                    Logger.INSTANCE.error("MessagesAsListLoader", 252, "IndexOutOfBoundsException at: " + state.newMessagesIndex + " when getting item. Data set size: " + state.owner.items.size());
                    return;
                }
                Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "show loading for NewMessages- second phase. showing text with loading. timers expired.");
                final FullMessageRow lastMessage = state.owner.items.get(state.newMessagesIndex);
                long timestamp = lastMessage.messagingChatMessage.timeStamp;
                FullMessageRow newMessagesLoading = FullMessageRow.generateLoadingMessage(view.getContext(), timestamp, true);
                state.activeNewMessageLoadings.remove();
                state.activeNewMessageLoadings.add(newMessagesLoading);
                state.owner.items.set(state.newMessagesIndex, newMessagesLoading);
                MessagesAsListLoader.announceResource(state.owner, view, StringRes.lp_accessibility_still_loading_messages);
                Context context = view.getContext();
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_MESSAGE_TEXT", context.getString(ChatStrings.lp_still_loading_message));
                state.owner.adapter.onMessageUpdated(state.newMessagesIndex, bundle);
                state.pendingRunnable = null;
                return;
            }
            default: {
                Logger.INSTANCE.debug("MessagesAsListLoader", "removeUnreadMessages (in post): indexNumOfUnreadAgentMessage = " + ((MessagesAsListLoader) this.owner).unreadIndex);
                MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
                if (loader.unreadIndex == -1) {
                    Logger.INSTANCE.debug("MessagesAsListLoader", "removeUnreadMessages (in post): indexNumOfUnreadAgentMessage already is -1");
                    return;
                }

                int index = loader.items.indexOf(loader.unreadItem);

                if (index > -1) {
                    loader.removeItem(index, "removeUnreadMessages");
                    loader.adapter.onItemRemoved(index);

                    loader.unreadIndex = -1;
                    loader.unreadItem = null;
                    loader.unreadCount = 0;

                    Logger.INSTANCE.debug("MessagesAsListLoader_MERGER", "Removing unread message");

                    loader.updateScrollDownIndicator();
                }
                return;
            }
        }
    }
}
