package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawable lookup through a context, so that themed drawables resolve with the context's theme.
 */
public final class ContextDrawables {
    private ContextDrawables() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
