package events;

import ams.core.AttachmentInfo;

import java.util.ArrayList;

/**
 * The conversation list's selection (contextual) mode: a long press on a row selects it when the
 * behaviour allows selection; while rows are selected a tap toggles a row. It keeps the selected
 * row ids (and whether the selection is a file) so the screen can restore them. callback is the
 * conversation screen and statusListener its receiver of selection changes.
 */
public abstract class ItemEventListener {
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    public boolean selectionIsFile;
    public Object callback;
    public Object statusListener;

    public ItemEventListener(ArrayList<Integer> savedState, boolean savedStateFile) {
        if (savedState != null) {
            selectedIds.addAll(savedState);
        }
        selectionIsFile = savedStateFile;
    }

    /** Whether rows can be selected at all. */
    public abstract boolean isEnabled();

    /** True while rows are being selected: a tap then selects instead of acting. */
    public final boolean hasAction() {
        return isInContextualMode();
    }

    public final boolean isInContextualMode() {
        return !selectedIds.isEmpty();
    }

    public final boolean isSelectionMode() {
        return isInContextualMode();
    }

    /** A long press: selects or unselects the row; returns whether it is now selected. */
    public final boolean onItemLongClick(int id, Object holder, AttachmentInfo file) {
        if (!isEnabled()) {
            return false;
        }
        toggle(id, file != null);
        return selectedIds.contains(id);
    }

    public final boolean createAction(int id, Object holder, AttachmentInfo file) {
        return onItemLongClick(id, holder, file);
    }

    public final boolean buildAction(int id, Object holder, AttachmentInfo file) {
        return onItemClick(id, holder, file);
    }

    /** A tap while rows are selected: toggles the row; returns whether it is now selected. */
    public final boolean onItemClick(int id, Object holder, AttachmentInfo file) {
        if (isInContextualMode()) {
            toggle(id, file != null);
        }
        return selectedIds.contains(id);
    }

    /** Whether the bound row is one of the selected rows. */
    public final boolean onItemBound(int id, Object holder, AttachmentInfo file) {
        return selectedIds.contains(id);
    }

    public final void onItemRecycled(Object holder) {
        if (holder instanceof androidx.recyclerview.widget.RecyclerView.ViewHolder) {
            android.view.View row = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).itemView;
            row.setActivated(false);
            row.setSelected(false);
        }
    }

    public final ArrayList<Integer> getContextualState() {
        return new ArrayList<>(selectedIds);
    }

    public final boolean isContextualStateFile() {
        return selectionIsFile;
    }

    private void toggle(int id, boolean file) {
        Integer key = id;
        if (selectedIds.contains(key)) {
            selectedIds.remove(key);
        } else {
            selectedIds.add(key);
            selectionIsFile = file;
        }
    }
}
