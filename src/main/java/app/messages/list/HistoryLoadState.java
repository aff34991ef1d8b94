package app.messages.list;

import ams.core.FullMessageRow;
import app.dispatch2.DispatchTask;
import logging.Logger;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import java.util.ArrayDeque;

public final class HistoryLoadState {
    public final MessagesAsListLoader owner;
    public int newMessagesIndex;
    public int historyIndex;
    public ArrayDeque<FullMessageRow> activeHistoryLoadings;
    public ArrayDeque<FullMessageRow> activeNewMessageLoadings;
    public LoadingTimerRunnable newMessagesTimer;
    public Runnable pendingRunnable;

    public HistoryLoadState(MessagesAsListLoader owner) {
        this.owner = owner;

        this.newMessagesIndex = -1;
        this.historyIndex = -1;
        this.activeHistoryLoadings = new ArrayDeque<>();
        this.activeNewMessageLoadings = new ArrayDeque<>();
        this.newMessagesTimer = null;
        this.pendingRunnable = null;
    }

    public static void cancelLoading(HistoryLoadState state) {
        ChatMessageListRecyclerView view = state.owner.viewRef.get();

        if (state.newMessagesTimer != null) {
            Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "cancelling loading for NewMessages- before timer expired.");
            if (view != null) {
                view.removeCallbacks(state.newMessagesTimer);
            }
            state.newMessagesTimer = null;
        }

        if (state.pendingRunnable != null) {
            Logger.INSTANCE.debug("MessagesAsListLoader_LOAD", "cancelling loading for NewMessages- before timer expired.");
            if (view != null) {
                view.removeCallbacks(state.pendingRunnable);
            }

            // Workaround to fix issue LE-94391
            boolean isPossibleIssue = state.owner.items.size() == state.newMessagesIndex;
            if (isPossibleIssue) {
                Logger.INSTANCE.warn("MessagesAsListLoader", "Prevented issue LE-94391");
            }
            state.pendingRunnable = null;
        }
        state.owner.postRunnable(new DispatchTask(state, view, 10));
    }

    public static void showHistoryLoading(HistoryLoadState state) {
        state.owner.refreshView();
        state.owner.postRunnable(new LoadingIndicatorRunnable(state, 1));
    }

}
