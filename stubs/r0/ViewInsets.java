// Stand-in for the insets part of androidx.core.view.ViewCompat (AndroidX, served by no registry here).
package r0;

import android.view.View;
import android.view.WindowInsets;

/** Applies or dispatches insets to a view through the platform. */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        WindowInsets result = view.onApplyWindowInsets(platform);
        return result.equals(platform) ? insets : new InsetsSnapshot(result);
    }

    public static InsetsSnapshot dispatchApplyWindowInsets(View view, InsetsSnapshot insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            return insets;
        }
        WindowInsets result = view.dispatchApplyWindowInsets(platform);
        return result.equals(platform) ? insets : new InsetsSnapshot(result);
    }
}
