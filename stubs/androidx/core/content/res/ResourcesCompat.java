// Stand-in for androidx.core (ResourcesCompat: version-safe Resources helpers).
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Resources helpers that call the platform methods directly. */
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }
}
