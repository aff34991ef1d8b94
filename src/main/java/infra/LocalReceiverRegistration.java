/*
 * Couples an IntentFilter and a BroadcastCallback with a local receiver built around this object,
 * and registers it as soon as it is constructed. A static set shared by all instances records the
 * receivers currently registered, guarded by its own lock. register is idempotent through the
 * registered flag.
 */
package infra;

import android.content.IntentFilter;

import com.evdedex.infra.LocalBroadcastReceiver$LPBroadcastReceiver;

import java.util.HashSet;

import payload.JsonPayload;

public final class LocalReceiverRegistration {
    /**
     * Shared by every registration; each access locks on the set itself.
     */
    public static final HashSet registry = new HashSet();
    public final IntentFilter filter;
    public final LocalBroadcastReceiver$LPBroadcastReceiver receiver;
    public final BroadcastCallback callback;
    public boolean registered;

    public LocalReceiverRegistration(JsonPayload jsonPayload, BroadcastCallback broadcastCallback) {
        this.filter = (IntentFilter)jsonPayload.value;
        this.callback = broadcastCallback;
        this.receiver = new LocalBroadcastReceiver$LPBroadcastReceiver(this);
        // Called last, so the filter, callback and receiver are all set before registration uses
        // them.
        this.register();
    }

    /**
     * Registers the receiver once: a second call while it is registered does nothing.
     */
    public final void register() {
        if (this.registered) {
            return;
        }
        this.registered = true;
        LocalBroadcastReceiver$LPBroadcastReceiver localReceiver = this.receiver;
        synchronized (registry) {
            registry.add(localReceiver);
        }
        localReceiver.broadcastManager.registerReceiver(localReceiver, localReceiver.registration.filter);
    }

    /**
     * Runs even when not registered; it clears the flag, drops the receiver from the shared set
     * and unregisters it from its broadcast manager.
     */
    public final void unregister() {
        this.registered = false;
        LocalBroadcastReceiver$LPBroadcastReceiver localReceiver = this.receiver;
        synchronized (registry) {
            registry.remove(localReceiver);
        }
        localReceiver.broadcastManager.unregisterReceiver(localReceiver);
    }
}
