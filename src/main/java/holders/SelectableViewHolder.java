package holders;

/**
 * A conversation row that can be selected for the contextual menu (copy, share, save).
 */
public interface SelectableViewHolder {
    /** Shows the row selected or not. */
    void updateSelection(boolean selected);

    /** A long press was handled with the given selection result; returns whether it was consumed. */
    boolean handleLongClick(boolean selected);
}
