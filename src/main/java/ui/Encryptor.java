package ui;

import android.view.View;

/** View layout helpers. */
public final class Encryptor {
    private Encryptor() {
    }

    /** Whether the view lays out right to left. */
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
