/*
 * Loads a drawable resource through Context.getDrawable, so the result is resolved against that
 * context's theme.
 */
package drawablecompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawables of the current theme. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * An id with no matching resource makes Context.getDrawable throw Resources.NotFoundException.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
