// Stand-in for AndroidX's obfuscated DrawableCompat (k0.b_2): g = setTint.
package k0;

import android.graphics.drawable.Drawable;

public final class b_2 {
    private b_2() {
    }

    /** Tints the drawable with the colour. */
    public static void g(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
