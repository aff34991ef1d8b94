package app.messages.list;

import ams.core.ChatMessage;
import ams.core.FullMessageRow;
import ams.core.MessageStatus;
import ams.core.MessageType;

import crypto.EncryptionVersion;
import logging.Logger;
import resources.StringRes;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

public final class LoadingIndicatorRunnable implements Runnable {
    public final int mode;
    public final HistoryLoadState owner;

    public LoadingIndicatorRunnable(HistoryLoadState owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        final MessageType loadingType = MessageType.LOADING;

        switch (mode) {
            case 0: {
                HistoryLoadState state = owner;

                Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "remove loading for history =  indexLoadingHistory = " + state.historyIndex);

                if ((state.owner.items.size() > state.historyIndex && state.historyIndex > -1) || state.activeHistoryLoadings.size() > 0) {

                    Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "remove loading for history");
                    int indexLoadingHistory = state.owner.items.indexOf(state.activeHistoryLoadings.peek()); // Get which index is loading

                    if (indexLoadingHistory == -1) {
                        if (state.owner.items.isEmpty()) {
                            break;
                        }

                        FullMessageRow loadingMessageRow = state.owner.items.get(0);
                        MessageType loadingMessageRowType = state.owner.getItemType(loadingMessageRow);

                        if (loadingMessageRowType == loadingType) { // Index is unknown, assume it is the first one
                            indexLoadingHistory = 0;
                        } else {
                            break;
                        }
                    }

                    ChatMessageListRecyclerView view = state.owner.viewRef.get();
                    Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "remove loading for history activeHistoryLoadings.size() = " + state.activeHistoryLoadings.size());
                    state.activeHistoryLoadings.poll();
                    state.owner.removeItem(indexLoadingHistory, "forceRemoveLoadingHistory");

                    if (view != null) {
                        MessagesAsListLoader.announceResource(state.owner, view, StringRes.lp_accessibility_loaded_messages);
                    }

                    state.owner.adapter.onItemRemoved(indexLoadingHistory);
                    state.historyIndex = -1;
                    state.owner.shiftUnreadIndex(0, -1);
                }
                break;
            }

            default: {
                HistoryLoadState state = owner;
                ChatMessageListRecyclerView view = state.owner.viewRef.get();
                if (state.historyIndex == -1 && view != null) {
                    Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "show loading for history");

                    long messageTimestamp;
                    if (state.owner.items.isEmpty()) {
                        messageTimestamp = System.currentTimeMillis();
                    } else {
                        final FullMessageRow firstMessage = state.owner.items.get(0);

                        messageTimestamp = firstMessage.messagingChatMessage.timeStamp - 1;
                    }

                    String message = view.getContext().getString(StringRes.lp_still_loading_message);

                    ChatMessage chatMessage = new ChatMessage(null, message, (messageTimestamp), "",
                            "", loadingType, MessageStatus.RECEIVED, EncryptionVersion.NONE);
                    chatMessage.rowId = -1;
                    chatMessage.rowId = -1L;

                    FullMessageRow historyLoading = new FullMessageRow(chatMessage, null, null);
                    state.activeHistoryLoadings.add(historyLoading);
                    state.historyIndex = 0;
                    state.owner.insertItem(historyLoading, state.historyIndex, "showLoadingForHistory", null);
                    MessagesAsListLoader.announceResource(state.owner, view, StringRes.lp_accessibility_still_loading_messages);
                    state.owner.adapter.onNewMessagesLoaded(state.historyIndex, 1, 0);
                    state.owner.shiftUnreadIndex(0, 1);
                }
                break;
            }
        }

    }
}
