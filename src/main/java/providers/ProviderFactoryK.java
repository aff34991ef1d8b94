package providers;

import android.content.Context;

import d3.AppModule;

/** The network module of the funds graph (app.di3.DependencyGraph). */
public class ProviderFactoryK extends AppModule {
    public ProviderFactoryK(Context context) {
        super(context);
    }
}
