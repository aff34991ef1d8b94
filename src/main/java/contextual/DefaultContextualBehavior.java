package contextual;

import events.ItemEventListener;

import java.util.ArrayList;

/**
 * The selection behaviour when the host shows no toolbar: rows cannot be selected.
 */
public final class DefaultContextualBehavior extends ItemEventListener {
    public DefaultContextualBehavior(ArrayList<Integer> savedState, boolean savedStateFile) {
        super(savedState, savedStateFile);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
