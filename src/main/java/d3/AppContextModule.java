package d3;

import android.content.Context;

/** The context module of the network graph (app.di.providers.ServiceProviders). */
public class AppContextModule extends AppModule {
    public AppContextModule(Context context) {
        super(context);
    }
}
