package graph;

import android.content.Context;

/** The app module of the service graph (app.di2.ServiceGraph). */
public class AppModule extends d3.AppModule {
    public AppModule(Context context) {
        super(context);
    }
}
