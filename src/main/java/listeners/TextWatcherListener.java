package listeners;

import android.content.Context;

import d3.AppModule;

/** The resources module of the account graph (app.di.DependencyProviders). */
public class TextWatcherListener extends AppModule {
    public TextWatcherListener(Context context) {
        super(context);
    }
}
