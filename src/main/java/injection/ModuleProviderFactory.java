/*
 * Supplies one of two dependencies from an AppModule through the javax.inject Provider interface,
 * picked by an integer type fixed at construction. Type 0 hands out the module's Context, and any
 * other type hands out the static PushManager instance. Both paths throw a NullPointerException
 * instead of returning null.
 */
package injection;

import android.content.Context;

import d3.AppModule;

import java.util.Objects;

import javax.inject.Provider;

import app.push.PushManager;

public final class ModuleProviderFactory implements Provider<Object> {
    // Selects which dependency this provider returns
    public final int type;
    public final AppModule module;

    public ModuleProviderFactory(final AppModule module, final int type) {
        this.type = type;
        this.module = module;
    }

    /**
     * This factory always builds the Context provider (type 0).
     */
    public static ModuleProviderFactory create(final AppModule appModule) {
        return new ModuleProviderFactory(appModule, 0);
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                Context context = this.module.context;
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            default:
                // On this path the module is only null-checked. The returned value comes from the
                // static PushManager.instance, not from the module.
                Objects.requireNonNull(this.module);
                PushManager pushManager = PushManager.instance;
                Objects.requireNonNull(pushManager, "Cannot return null from a non-@Nullable @Provides method");
                return pushManager;
        }
    }
}
