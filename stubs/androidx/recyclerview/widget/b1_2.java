// Stand-in for androidx.recyclerview (b1_2: OrientationHelper under its obfuscated name).
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measures children along one axis of a layout manager's list: b = getDecoratedEnd,
 * c = getDecoratedMeasurement, e = getDecoratedStart, g = getEndAfterPadding,
 * k = getStartAfterPadding, l = getTotalSpace.
 */
public abstract class b1_2 {
    protected final s1_2 layoutManager;

    protected b1_2(s1_2 layoutManager) {
        this.layoutManager = layoutManager;
    }

    static ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp
                : new ViewGroup.MarginLayoutParams(0, 0);
    }

    /** getDecoratedEnd */
    public abstract int b(View view);

    /** getDecoratedMeasurement */
    public abstract int c(View view);

    /** getDecoratedStart */
    public abstract int e(View view);

    /** getEndAfterPadding */
    public abstract int g();

    /** getStartAfterPadding */
    public abstract int k();

    /** getTotalSpace */
    public final int l() {
        return g() - k();
    }
}
