// Stand-in for androidx.core.view.WindowInsetsCompat (AndroidX, served by no registry here) over the
// platform WindowInsets.
package r0;

import android.view.WindowInsets;

/** A window's insets as a view receives them. */
public class InsetsSnapshot {
    private final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public boolean isConsumed() {
        return insets != null && insets.isConsumed();
    }

    public int getInsetLeft() {
        return insets == null ? 0 : insets.getSystemWindowInsetLeft();
    }

    public int getInsetTop() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public int getInsetRight() {
        return insets == null ? 0 : insets.getSystemWindowInsetRight();
    }

    public int getInsetBottom() {
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }
}
