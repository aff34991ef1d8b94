package d3;

import android.content.Context;

/** A dependency module of the app's graphs: what it provides is made from the application context. */
public class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
