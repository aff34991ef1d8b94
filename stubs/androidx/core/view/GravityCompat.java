// Stand-in for androidx.core (GravityCompat: relative gravity constants).
package androidx.core.view;

import android.view.Gravity;

/** Relative gravity constants. */
public final class GravityCompat {
    public static final int START = Gravity.START;
    public static final int END = Gravity.END;

    private GravityCompat() {
    }
}
