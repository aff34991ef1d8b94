/*
 * Passes padding straight to View.setPaddingRelative; the private constructor blocks instances.
 */
package viewsupport;

import android.view.View;

/** Padding helpers. */
public final class ViewPadding {
    private ViewPadding() {
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
