/*
 * Records one onMessage call as a view command registered with OneShotStrategy, keeping the
 * producing broadcaster in source.
 */
package app.commands;

import app.bootstrap.View2;
import app.events2.Listener;
import app.events2.ListenerBroadcaster;
import viewstate.ViewCommand;

/**
 * A recorded Listener.onMessage call of the broadcaster that made it.
 */
public final class MessageEvent extends ViewCommand {
    public final ListenerBroadcaster source;
    public final String message;

    public MessageEvent(ListenerBroadcaster source, String message) {
        super("onMessage", strategy.OneShotStrategy.class);
        this.source = source;
        this.message = message;
    }

    /**
     * Casts the view to Listener and forwards the stored text unchanged.
     */
    @Override
    public void apply(View2 view) {
        ((Listener) view).onMessage(message);
    }
}
