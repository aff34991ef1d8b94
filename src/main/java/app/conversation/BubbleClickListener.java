package app.conversation;

import android.view.View;

import chat.ams.view.AgentBubbleViewHolder;

/** A tap on an agent bubble (kind 3): while messages are being selected, toggles this one. */
public final class BubbleClickListener implements View.OnClickListener {
    public final AgentBubbleViewHolder holder;
    public final int kind;

    public BubbleClickListener(AgentBubbleViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.requestAction();
    }
}
