/*
 * Runs a completion action at most once when the network is available, completing at once if it
 * already is and otherwise listening for a connection-connected broadcast.
 */
package ams.core;

import payload.JsonPayload;
import common.Callback;
import app.conversation.ActionDispatcher;
import infra.LocalReceiverRegistration;
import infra.Task;

public final class ConnectionConnectedTask implements Task {
    public Runnable onDone;
    public boolean done = false;
    public LocalReceiverRegistration subscription;


    public ConnectionConnectedTask(Runnable onDone) {
        this.onDone = onDone;
    }

    public final synchronized void complete() {
        if (!done) {
            if (subscription != null) {
                subscription.unregister();
            }
            done = true;
            onDone.run();
        }
    }

    @Override
    public final void execute() {
        if (ActionDispatcher.isNetworkAvailable()) {
            complete();
        } else {
            // Not connected yet: subscribe first, then check again under the lock, so a connection
            // that came up between the first check and the subscription is not missed.
            JsonPayload payload = new JsonPayload(22, null);
            payload.setAction("CONNECTION_CONNECTED");
            subscription = payload.subscribe(new Callback(this, 27));
            synchronized (this) {
                if (!done && ActionDispatcher.isNetworkAvailable()) {
                    complete();
                }
            }
        }
    }
}
