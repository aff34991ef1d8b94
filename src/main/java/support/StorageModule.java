package support;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files (the crash reporter's marker files among them); also the DI module
 * that provides the secure preferences (see TaggedDelegate kind 19).
 */
public class StorageModule {
    public final Context context;

    public StorageModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public File getFilesDirectory() {
        return context.getFilesDir();
    }
}
