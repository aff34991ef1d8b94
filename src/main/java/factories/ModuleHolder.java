package factories;

import android.content.Context;

import d3.AppModule;

/** The presenters module of the funds graph (app.di3.DependencyGraph). */
public class ModuleHolder extends AppModule {
    public ModuleHolder(Context context) {
        super(context);
    }
}
