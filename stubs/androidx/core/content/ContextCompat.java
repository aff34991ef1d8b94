// Stand-in for androidx.core (ContextCompat: version-safe Context helpers).
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Context helpers that call the platform methods directly. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
