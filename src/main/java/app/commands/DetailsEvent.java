/*
 * Records one onDetailsChanged call as a view command registered with StateStrategy, so it can be
 * replayed on a Listener view later. The broadcaster that produced it is kept in source.
 */
package app.commands;

import app.bootstrap.View2;
import app.events2.Listener;
import app.events2.ListenerBroadcaster;
import viewstate.ViewCommand;

/**
 * A recorded Listener.onDetailsChanged call of the broadcaster that made it.
 */
public final class DetailsEvent extends ViewCommand {
    public final ListenerBroadcaster source;
    public final boolean selected;
    public final String id;
    public final String details;

    public DetailsEvent(ListenerBroadcaster source, boolean selected, String id, String details) {
        super("onDetailsChanged", strategy.StateStrategy.class);
        this.source = source;
        this.selected = selected;
        this.id = id;
        this.details = details;
    }

    /**
     * The view must implement Listener or the cast throws; the three stored values are forwarded
     * unchanged and in order.
     */
    @Override
    public void apply(View2 view) {
        ((Listener) view).onDetailsChanged(selected, id, details);
    }
}
