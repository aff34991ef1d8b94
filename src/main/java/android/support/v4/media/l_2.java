package android.support.v4.media;

import android.view.View;

/**
 * A merged view binding (the app's own, obfuscated name kept): its views in layout order, b being
 * the root. Variant 4 holds fragment_deposit_info (the body, the close image, the info rows, the
 * toolbar, the content and the title), variant 5 holds fragment_withdraw_success (the back and
 * go-to buttons, the image, the description, the meantime text and the title).
 */
public final class l_2 {
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final int variant;

    public l_2(View b, View c, View d, View e, View f, View g, View h, View i, int variant) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.variant = variant;
    }

    /** The root view. */
    public View a() {
        return b;
    }
}
