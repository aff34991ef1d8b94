// Stand-in for androidx.core (f_2: EdgeEffectCompat's pre-31 pull helper).
package androidx.core.widget;

import android.widget.EdgeEffect;

/** a = pull an edge effect by a distance at a point (onPull). */
public final class f_2 {
    private f_2() {
    }

    public static void a(EdgeEffect edge, float deltaDistance, float displacement) {
        edge.onPull(deltaDistance, displacement);
    }
}
