package watchers;

import android.content.Context;

import d3.AppModule;

/** The resources module of the service graph (app.di2.ServiceGraph). */
public class TextWatcherListener extends AppModule {
    public TextWatcherListener(Context context) {
        super(context);
    }
}
