package eg;

import android.content.Context;

import d3.AppModule;

/** The repositories module of the network graph (app.di.providers.ServiceProviders). */
public class ComponentHolder extends AppModule {
    public ComponentHolder(Context context) {
        super(context);
    }
}
