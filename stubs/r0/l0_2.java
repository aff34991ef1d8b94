// Stand-in for androidx.core.view.ViewCompat (r0.l0_2 under its obfuscated name).
package r0;

import android.view.View;

/** s(view, mode): ViewCompat.setImportantForAccessibility. */
public final class l0_2 {
    private l0_2() {
    }

    public static void s(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
