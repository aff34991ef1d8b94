// Stand-in for androidx.core (g_2: EdgeEffectCompat's API 31 helpers).
package androidx.core.widget;

import android.widget.EdgeEffect;

/** b = getDistance, c = onPullDistance. */
public final class g_2 {
    private g_2() {
    }

    public static float b(EdgeEffect edge) {
        return edge.getDistance();
    }

    public static float c(EdgeEffect edge, float deltaDistance, float displacement) {
        return edge.onPullDistance(deltaDistance, displacement);
    }
}
