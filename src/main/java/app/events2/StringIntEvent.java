/*
 * Records one Listener call so it can be replayed on a view later: kind 0 names the command
 * onNameUpdated and replays that call, and any other kind uses onValueUpdated, under the state
 * strategy.
 */
package app.events2;

import app.bootstrap.View2;
import viewstate.ViewCommand;

/**
 * A recorded Listener call with a string and an int: kind 0 is onNameUpdated, 1 onValueUpdated.
 */
public final class StringIntEvent extends ViewCommand {
    public final String text;
    public final int number;
    public final int kind;

    public StringIntEvent(String text, int number, int kind) {
        super(kind == 0 ? "onNameUpdated" : "onValueUpdated", strategy.StateStrategy.class);
        this.text = text;
        this.number = number;
        this.kind = kind;
    }

    @Override
    public void apply(View2 view) {
        // The view must implement Listener or the cast fails.
        if (kind == 0) {
            ((Listener) view).onNameUpdated(text, number);
        } else {
            ((Listener) view).onValueUpdated(text, number);
        }
    }
}
