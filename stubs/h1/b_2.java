// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (h1.b_2 under its obfuscated name).
package h1;

import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcastManager;

/** a(context) = getInstance, c(intent) = sendBroadcast; the same in-process broadcasts as LocalBroadcastManager. */
public final class b_2 {
    private final LocalBroadcastManager manager;

    private b_2(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static b_2 a(Context context) {
        return new b_2(LocalBroadcastManager.getInstance(context));
    }

    public boolean c(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
