package eg;

import android.content.Context;

import d3.AppModule;

/** The network module of the network graph (app.di.providers.ServiceProviders). */
public class ProviderFactoryK extends AppModule {
    public ProviderFactoryK(Context context) {
        super(context);
    }
}
