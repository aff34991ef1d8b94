package contextual;

import events.ItemEventListener;

import java.util.ArrayList;

/**
 * The selection behaviour when the host shows a toolbar for the selected rows: a long press
 * selects rows.
 */
public final class ToolbarContextualBehavior extends ItemEventListener {
    public ToolbarContextualBehavior(ArrayList<Integer> savedState, boolean savedStateFile) {
        super(savedState, savedStateFile);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
