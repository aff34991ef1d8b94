package graph;

import android.content.Context;

import d3.AppModule;

/** The repositories module of the service graph (app.di2.ServiceGraph). */
public class ComponentHolder extends AppModule {
    public ComponentHolder(Context context) {
        super(context);
    }
}
