/*
 * Wraps a platform WindowInsets and reads its system-window inset on each side, giving 0 on every
 * side when it was built with null; toWindowInsets returns the wrapped object unchanged.
 */
package viewsupport;

import android.view.WindowInsets;

/** The insets a window gives a view (system bars), read side by side. */
public final class WindowInsetsData {
    /**
     * May be null; each side getter checks for it before reading.
     */
    public final WindowInsets insets;

    public WindowInsetsData(WindowInsets insets) {
        this.insets = insets;
    }

    public int getLeftInset() {
        return insets == null ? 0 : insets.getSystemWindowInsetLeft();
    }

    public int getTopInset() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public int getRightInset() {
        return insets == null ? 0 : insets.getSystemWindowInsetRight();
    }

    public int getBottomInset() {
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
