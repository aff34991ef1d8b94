package app.util;

import android.graphics.drawable.Drawable;

/** Drawable helpers. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable, ready to be tinted (platform drawables take a tint directly). */
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
