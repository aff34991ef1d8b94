/*
 * Handles the end of a remote history fetch for the MessagesAsListLoader that is the given
 * dispatcher's owner. Type 0 is the success path: loading state is cancelled and reset,
 * historyFinished is cleared and another load is tried from the first visible row. Any other type
 * is the failure path, which sets historyFinished and resets loading.
 */
package app.messages.list;

import app.chat2.ChatDispatcher;
import logging.Logger;

import java.util.Objects;

public final class HistoryFetchTask implements Runnable {
    public final int type;
    public final ChatDispatcher presenter;

    public HistoryFetchTask(ChatDispatcher presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ChatDispatcher presenter = this.presenter;
                MessagesAsListLoader loader = ((MessagesAsListLoader) presenter.owner);
                // The pending load is cancelled and reset before historyFinished changes, so the
                // next load starts from a reset state.
                HistoryLoadState.cancelLoading(loader.historyState);
                loader.resetHistoryLoading();
                Logger.instance.debug("MessagesAsListLoader_LOAD", "onHistoryFetched"
                        + " - checking load more from db.");
                loader.historyFinished = false;
                // The follow-up load is based on the adapter's first visible position, read after
                // the reset.
                int firstVisible =
                        loader.adapter.getFirstVisiblePosition();
                loader.loadHistoryAccordingToUi(firstVisible);
                return;
            default:
                ChatDispatcher presenter2 = this.presenter;
                Objects.requireNonNull(presenter2);
                Logger.instance.debug("MessagesAsListLoader_LOAD", "onHistoryFetchedFailed"
                        + " - resetting loading/ marking as failed");
                MessagesAsListLoader loader2 =
                        (MessagesAsListLoader) presenter2.owner;
                // Failure marks history as finished, the opposite of the success path, before the
                // loading flags are reset.
                loader2.historyFinished = true;
                loader2.resetHistoryLoading();
        }
    }
}
