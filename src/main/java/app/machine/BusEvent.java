package app.machine;

import app.machine.visitor.EventVisitor;

/**
 * An event sent to a state machine. It carries a name for logs and hands itself to the matching
 * method of the state that receives it (see {@link #accept}).
 */
public abstract class BusEvent {

    public final String name;

    public BusEvent(String name) {
        this.name = name;
    }

    /**
     * Calls the visitor's method for this kind of event.
     */
    public abstract void accept(EventVisitor visitor);

    @Override
    public String toString() {
        return name;
    }
}
