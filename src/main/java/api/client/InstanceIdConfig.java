/*
 * Stores a scope string per instance. First use of the class makes sure the shared IidComponent
 * exists and creates the static StoreMap, before any constructor runs.
 */
package api.client;

import android.content.Context;

import bindings.AvatarBinding;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class InstanceIdConfig {
    public static AvatarBinding sharedConfig;
    public static cache.StoreMap sharedStore;

    public String scope = "";

    static {
        Objects.requireNonNull(IidComponent.getInstance());
        sharedStore = new cache.StoreMap();

        TimeUnit.DAYS.toMillis(7);
    }

    public InstanceIdConfig(Context context, String s) {
        context.getApplicationContext();
        scope = s;
    }
}
