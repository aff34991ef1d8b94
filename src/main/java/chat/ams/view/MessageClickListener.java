package chat.ams.view;

import android.view.View;

import app.conversation.ConversationFragment;
import holders.ViewHolderHost;

/**
 * The {@link MessageClickListener} class is responsible for listening to clicks on specific message.
 */

public final class MessageClickListener implements View.OnClickListener {
    /**
     * 0 handles a link tap; any other value requests the holder's action.
     */
    public final int action;
    public final ViewHolderHost holder;

    public MessageClickListener(final ViewHolderHost holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // Kind 0 is set by the agent's link preview row.
                LinkPreviewViewHolder holder = (LinkPreviewViewHolder) this.holder;
                // While messages are being selected, a tap toggles this one instead of opening the
                // link. The timestamp is narrowed to int for that request.
                if (holder.chatCallback.isInContextualMode()) {
                    holder.updateSelection(holder.chatCallback.onItemClick((int) holder.timestamp, holder, null));
                } else {
                    String originalUrl = holder.originalUrl;
                    // A null original URL makes the tap a no-op.
                    if (originalUrl != null) {
                        ((ConversationFragment) holder.chatCallback.callback).openLink(originalUrl, holder.linkId);
                    }
                }
                return;
            }
            default:
                holder.requestAction();
                return;
        }
    }
}
