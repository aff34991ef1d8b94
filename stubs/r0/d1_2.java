// Stand-in for androidx.core.view.ViewCompat's clickable-span accessibility helper (r0.d1_2 under its obfuscated name).
package r0;

import android.view.View;

/** f(view): lets accessibility services reach the clickable spans of a text view's text. */
public final class d1_2 {
    private d1_2() {
    }

    public static void f(View view) {
        // The platform (API 26 and later) already exposes a TextView's clickable spans; the
        // view only has to be focusable for accessibility.
        if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
}
