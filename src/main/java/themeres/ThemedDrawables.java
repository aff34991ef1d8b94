package themeres;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Reads a drawable resource in a theme; null for -1 (no icon). */
public final class ThemedDrawables {
    private ThemedDrawables() {
    }

    public static Drawable getDrawable(Resources resources, int drawableRes, Resources.Theme theme) {
        return drawableRes == -1 ? null : resources.getDrawable(drawableRes, theme);
    }
}
