package drawablecompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The drawable reader as the voice rows name it (see DrawableUtils). */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return DrawableUtils.getDrawable(context, drawableRes);
    }
}
