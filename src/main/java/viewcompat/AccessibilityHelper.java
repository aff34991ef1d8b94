package viewcompat;

import android.view.View;

/** Sets (or clears, with null) a view's accessibility delegate. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    public static void setDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
