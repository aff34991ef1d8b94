// Stand-in for androidx.core (ContextCompat.getNoBackupFilesDir).
package storage;

import android.content.Context;

import java.io.File;

/** The app's files directory that is left out of backups. */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
