package app.task;

import app.events.BusEvent;

/**
 * A task that reports its result to a {@link ResultListener}.
 * @see #listener
 */

public abstract class CallbackTask extends BusEvent {

    /**
     * The {@link ResultListener result listener} for this.
     */
    public ResultListener listener;

}
