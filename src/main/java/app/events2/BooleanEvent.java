/*
 * Records one Listener callback carrying a flag, for the view state to replay. The stored value is
 * passed unchanged, and kind chooses both the command name and the target method.
 */
package app.events2;

import app.bootstrap.View2;
import viewstate.ViewCommand;

/**
 * A recorded Listener call with a flag: kind 0 is onFlagChanged, 1 onVisibleChanged, 2
 * onEnabledChanged.
 */
public final class BooleanEvent extends ViewCommand {
    public final boolean value;
    public final int kind;

    public BooleanEvent(boolean value, int kind) {
        super(kind == 0 ? "onFlagChanged" : kind == 1 ? "onVisibleChanged" : "onEnabledChanged", strategy.StateStrategy.class);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void apply(View2 view) {
        switch (kind) {
            case 0:
                ((Listener) view).onFlagChanged(value);
                return;
            case 1:
                ((Listener) view).onVisibleChanged(value);
                return;
            // Kinds outside 0 and 1 all go to onEnabledChanged, matching the name the constructor
            // chose.
            default:
                ((Listener) view).onEnabledChanged(value);
        }
    }
}
