/*
 * Bus event named "ConnectEvent" that routes itself to EventHandler.onConnect and carries a
 * connected flag, false until set.
 */
package app.events;

import app.connection.EventHandler;
import app.machine.BusEvent;
import app.machine.visitor.EventVisitor;

public final class ConnectEvent extends BusEvent {
    public ConnectEvent() {
        super("ConnectEvent");
    }

    public ConnectEvent(boolean startNew) {
        super("ConnectEvent");
    }

    /**
     * A visitor that is not an EventHandler makes this cast throw ClassCastException.
     */
    @Override
    public void accept(EventVisitor visitor) {
        ((EventHandler) visitor).onConnect(this);
    }

    public boolean connected = false;
}
