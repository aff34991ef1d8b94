/*
 * Records a Listener callback carrying a number for replay to a view. Kind selects both the
 * command name and the method apply calls.
 */
package app.events2;

import app.bootstrap.View2;
import viewstate.ViewCommand;

/**
 * A recorded Listener call with a number: kind 0 is onCountChanged, 1 onIndexChanged.
 */
public final class IntEvent extends ViewCommand {
    public final int value;
    public final int kind;

    public IntEvent(int value, int kind) {
        super(kind == 0 ? "onCountChanged" : "onIndexChanged", strategy.StateStrategy.class);
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void apply(View2 view) {
        // Any kind but 0, not just 1, goes to onIndexChanged, as the constructor's name does.
        if (kind == 0) {
            ((Listener) view).onCountChanged(value);
        } else {
            ((Listener) view).onIndexChanged(value);
        }
    }
}
