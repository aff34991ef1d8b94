package actions;

import android.view.View;

import chat.ams.view.AgentBubbleViewHolder;

import events.ItemEventListener;

/**
 * A long press on an agent bubble (kind 2) or on its link preview picture (kind 1): selects the
 * message for the contextual menu.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final AgentBubbleViewHolder holder;
    public final int kind;

    public MessageLongClickListener(AgentBubbleViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        ItemEventListener listener = holder.chatCallback;
        if (listener == null || !listener.isEnabled()) {
            return false;
        }
        holder.updateSelection(listener.onItemLongClick((int) holder.messageId, holder, null));
        return true;
    }
}
