/*
 * Records one no-argument Listener callback so the view state can replay it to a view; kind picks
 * both the command's name and the method apply calls.
 */
package app.events2;

import app.bootstrap.View2;
import viewstate.ViewCommand;

/**
 * A recorded Listener call without arguments: kind 0 is onReset, 1 onStop, 2 onStart.
 */
public final class ActionEvent extends ViewCommand {
    public final int kind;

    public ActionEvent(int kind) {
        super(kind == 0 ? "onReset" : kind == 1 ? "onStop" : "onStart", strategy.OneShotStrategy.class);
        this.kind = kind;
    }

    @Override
    public void apply(View2 view) {
        switch (kind) {
            case 0:
                ((Listener) view).onReset();
                return;
            case 1:
                ((Listener) view).onStop();
                return;
            // Any kind other than 0 or 1, not only 2, calls onStart.
            default:
                ((Listener) view).onStart();
        }
    }
}
