package graph;

import android.content.Context;

/** The modules of the account graph (app.di.DependencyProviders), made for the application context. */
public final class AvatarBinding {
    public final Object dataModule;
    public final Object watcherListener;
    public final Object authModule;
    public final Object componentHolder;

    public AvatarBinding(Context context) {
        this.dataModule = new providers.DataModule(context);
        this.watcherListener = new listeners.TextWatcherListener(context);
        this.authModule = new di.auth.AuthModule();
        this.componentHolder = new providers.ComponentHolder(context);
    }
}
