/*
 * Tries the font resource first and the asset path second, swallowing runtime errors from either,
 * and applies the style to whichever base typeface loaded.
 */
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * Builds a typeface from a font resource (or the asset at its path), in the requested style.
 */
public final class TypefaceBuilder {

    private TypefaceBuilder() {
    }

    public static Typeface create(Context context, Resources resources, int resourceId, String path, int cookie, int style) {
        Typeface base = null;
        // A resourceId of 0 skips the resource lookup.
        if (resourceId != 0) {
            try {
                base = resources.getFont(resourceId);
            } catch (RuntimeException ignored) {
                base = null;
            }
        }
        if (base == null && path != null) {
            try {
                base = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException ignored) {
                base = null;
            }
        }
        // Returns null when neither source loads, so callers must handle a missing typeface.
        return base == null ? null : Typeface.create(base, style);
    }
}
