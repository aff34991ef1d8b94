package appdata;

import android.content.Context;

/** The application context, as the DI graph hands it to the classes that need one. */
public final class ContextRepository {
    public final Context context;

    public ContextRepository(Context context) {
        this.context = context.getApplicationContext();
    }
}
