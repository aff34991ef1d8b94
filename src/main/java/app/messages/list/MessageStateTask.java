/*
 * A Runnable whose target and boolean flag mean different things per type. Type 0 clears every
 * message from a MessagesAsListLoader and may add a first message back. Type 1 passes the flag to
 * a ConversationRepository listener as the connected state. Any other type shows or hides a
 * fragment's progress wheel. ViewStateTask posts type 0 with the flag false.
 */
package app.messages.list;

import android.view.View;

import ams.core.ConversationRepository;
import app.ui.list.BaseLayoutFragment;
import scrolling.ScrollIndicatorListener;
import logging.Logger;
import text.StringUtils;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import java.util.HashMap;
import java.util.Objects;

public final class MessageStateTask implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object target;

    public MessageStateTask(Object target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MessagesAsListLoader chatView = (MessagesAsListLoader) this.target;
                boolean isDelayedForFirstMessage = this.flag;
                // The count is read before clearing because notifyItemRangeRemoved needs the
                // number of rows that were shown: 12 rows give a removal of positions 0 to 11.
                int itemCount = chatView.items.size();
                chatView.items.clear();
                ((HashMap) chatView.dateFormatter.secondary).clear();
                // With no rows left, the unread marker index goes back to -1 and the count to 0.
                chatView.unreadIndex = -1;
                chatView.unreadCount = 0;
                MessagesAsListAdapter adapter = chatView.adapter;
                Objects.requireNonNull(adapter);
                StringUtils.logDebug
                        ("onClearAllMessages itemCount: ", itemCount, Logger.instance, "MessagesAsListAdapter");
                adapter.notifyItemRangeRemoved(0, itemCount);
                ChatMessageListRecyclerView view = (ChatMessageListRecyclerView) adapter.viewRef.get();
                ScrollIndicatorListener viewModel = (ScrollIndicatorListener) adapter.listenerRef.get();

                // The view and listener are used only if both references still return an object;
                // otherwise only the data and adapter are cleared.
                if (view != null && viewModel != null) {
                    view.U();
                    viewModel.onMessagesCleared();
                }

                // Runs after the clear, so any first message is added to an empty list.
                if (isDelayedForFirstMessage) {
                    chatView.addFirstMessageIfNeeded();
                }
                return;
            case 1:
                ConversationRepository messageStore = (ConversationRepository) this.target;
                messageStore.getListener().setConnected(this.flag);
                return;
            default:
                BaseLayoutFragment fragment = (BaseLayoutFragment) this.target;

                boolean isVisible = this.flag;

                // true shows the wheel; false removes it from layout with GONE rather than
                // INVISIBLE.
                fragment.progressWheel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
