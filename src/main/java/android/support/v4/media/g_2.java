package android.support.v4.media;

import android.content.Intent;
import android.util.Log;

import api.client.BroadcastTimeoutGuard;

/**
 * Delayed tasks in one class (the app's own merged runnable, obfuscated name kept); kind picks the
 * task. Kind 12 is a broadcast's time limit: when it fires, the broadcast that was still being
 * handled is finished.
 */
public final class g_2 implements Runnable {
    public final Object owner;
    public final Object argument;
    public final int kind;

    public g_2(Object owner, Object argument, int kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        BroadcastTimeoutGuard guard = (BroadcastTimeoutGuard) owner;
        Intent intent = (Intent) argument;
        Log.w("BroadcastTimeoutGuard", "time limit reached for " + intent.getAction());
        guard.finish();
    }
}
