/*
 * Subscribes to the AMS connection update broadcast and runs a completion action at most once, at
 * once if the connection checker reports reconnecting for the stored action. The done flag,
 * guarded by the instance lock, keeps complete idempotent when more than one path reaches it.
 */
package ams.core;

import payload.JsonPayload;
import app.client.ClientProperties;
import common.Callback;
import infra.LocalReceiverRegistration;
import infra.Task;

public final class AmsConnectionUpdateTask implements Task {
    public LocalReceiverRegistration subscription;
    public final ClientProperties connectionChecker;
    public boolean done = false;
    public Runnable onDone;
    public String broadcastAction;

    /**
     * After the first call sets done, later calls do nothing; onDone must be non-null or the first
     * call throws.
     */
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
        JsonPayload payload = new JsonPayload(22, null);
        payload.setAction("BROADCAST_AMS_CONNECTION_UPDATE_ACTION");
        LocalReceiverRegistration registration = payload.subscribe(new Callback(this, 26));
        synchronized (this) {
            // Completion already happened before the registration was stored, so the new receiver
            // is unregistered here rather than kept.
            if (done) {
                registration.unregister();
                return;
            }
            subscription = registration;
            if (connectionChecker.isReconnecting(this.broadcastAction)) {
                complete();
            }
        }
    }

    public AmsConnectionUpdateTask(ClientProperties lPConnectionChecker, String str, Runnable runnable) {
        connectionChecker = lPConnectionChecker;
        broadcastAction = str;
        onDone = runnable;
    }
}
