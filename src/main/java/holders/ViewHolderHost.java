package holders;

import android.view.View;

import com.evtario.sportpesa.casino.iom.R;

import events.ItemEventListener;

import viewholder.ChatViewHolder;

/**
 * A conversation row the user can select (long press, then taps while selecting). Consumer rows
 * extend it directly: they are outgoing and may show a delivery status.
 */
public class ViewHolderHost extends ChatViewHolder implements SelectableViewHolder {
    public ViewHolderHost(View itemView) {
        super(itemView);
    }

    @Override
    public void updateSelection(boolean selected) {
        itemView.setActivated(selected);
        itemView.setSelected(selected);
    }

    @Override
    public boolean handleLongClick(boolean selected) {
        updateSelection(selected);
        return selected;
    }

    public void handleResult(boolean selected) {
        updateSelection(selected);
    }

    public void setItemAction(boolean selected) {
        updateSelection(selected);
    }

    /** A tap on the bubble: while messages are being selected it toggles this one. */
    public void requestAction() {
        ItemEventListener listener = adapter != null ? adapter.itemListener : null;
        if (listener != null && listener.isInContextualMode()) {
            updateSelection(listener.onItemClick((int) messageId, this, null));
        }
    }

    public boolean isOutgoing() {
        return true;
    }

    /** The delivery status is hidden when the row's layout has no place to show it. */
    public boolean isStatusHidden() {
        return itemView.findViewById(R.id.lpui_message_state_text) == null
                && itemView.findViewById(R.id.lpui_message_state_icon) == null;
    }
}
