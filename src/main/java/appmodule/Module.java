package appmodule;

import android.content.Context;

import d3.AppModule;

/** The module of the funds graph (app.di3.DependencyGraph). */
public class Module extends AppModule {
    public Module(Context context) {
        super(context);
    }
}
