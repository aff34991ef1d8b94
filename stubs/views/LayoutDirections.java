// Stand-in for androidx.core.view.ViewCompat.getLayoutDirection under the name the code uses.
package views;

import android.view.View;

/** The view's layout direction: 0 left to right, 1 right to left. */
public final class LayoutDirections {
    private LayoutDirections() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
