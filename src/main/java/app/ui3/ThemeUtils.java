/*
 * Reads values from a Context's theme, returning 0 when an attribute does not resolve, and tints
 * drawables.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import app.util.DrawableUtils;

/**
 * Resolves theme attributes
 */

public abstract class ThemeUtils {
    public static TypedValue sharedTypedValue = new TypedValue();

    public static int resolveThemeData(Context context, int attr) {
        TypedValue typedValue = new TypedValue();

        if (context == null || !context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return 0;
        }

        return typedValue.data;
    }

    public static int resolveThemeResourceId(Context context, int attr) {
        // Reuses the public static sharedTypedValue instead of allocating. Unlike
        // resolveThemeData, it has no null-context check.
        if (!context.getTheme().resolveAttribute(attr, sharedTypedValue, true)) {
            return 0;
        }
        return sharedTypedValue.resourceId;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        drawable = DrawableUtils.wrap(drawable);
        // mutate keeps the change off other drawables that share the same state. Callers must use
        // the returned wrapper, not the drawable they passed.
        k0.b_2.g(drawable.mutate(), color);
        return drawable;
    }
}
