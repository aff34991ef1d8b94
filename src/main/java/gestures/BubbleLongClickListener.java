package gestures;

import android.view.View;

import chat.ams.view.ConsumerBubbleViewHolder;

/**
 * A long press on a consumer bubble (kind 4) or on its link preview (kind 3): selects the message
 * for the contextual menu.
 */
public final class BubbleLongClickListener implements View.OnLongClickListener {
    public final ConsumerBubbleViewHolder holder;
    public final int kind;

    public BubbleLongClickListener(ConsumerBubbleViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (holder.actionHandler == null || !holder.actionHandler.isEnabled()) {
            return false;
        }
        holder.scheduleRetry();
        return true;
    }
}
