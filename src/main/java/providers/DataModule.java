package providers;

import android.content.Context;

import d3.AppModule;

/** The data module of the account graph (app.di.DependencyProviders). */
public class DataModule extends AppModule {
    public DataModule(Context context) {
        super(context);
    }
}
