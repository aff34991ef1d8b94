// Stand-in for androidx.vectordrawable.graphics.drawable.VectorDrawableCompat (create(res, id, theme)) under the name the code uses.
package vector;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A drawable read from a (vector) drawable resource in a theme. */
public class ResourceDrawables extends DrawableWrapper {
    public ResourceDrawables(Drawable drawable) {
        super(drawable);
    }

    public static ResourceDrawables getDrawable(Resources resources, int drawableRes, Resources.Theme theme) {
        return new ResourceDrawables(resources.getDrawable(drawableRes, theme));
    }
}
