package providers;

import android.content.Context;

import d3.AppModule;

/** The repositories module of the funds and account graphs. */
public class ComponentHolder extends AppModule {
    public ComponentHolder(Context context) {
        super(context);
    }
}
