package viewholder;

import android.view.View;

import holders.ViewHolderHost;

/**
 * A conversation row that is not the consumer's own message: agent bubbles and the list's system
 * rows (separators, dates, indicators).
 */
public class MessageViewHolder extends ViewHolderHost {
    public MessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public boolean isOutgoing() {
        return false;
    }

    /** The sender (agent) is read out with the text, so the description follows a new text. */
    public void refreshSenderInfo() {
        updateContentDescription();
    }
}
