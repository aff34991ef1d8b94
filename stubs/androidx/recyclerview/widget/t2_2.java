// Stand-in for androidx.recyclerview (t2_2: StaggeredGridLayoutManager.Span under its obfuscated name).
package androidx.recyclerview.widget;

import android.view.View;

import java.util.ArrayList;

/** One span of a staggered grid: its manager f and its views a; g finds a visible one. */
public class t2_2 {
    public final StaggeredGridLayoutManager f;
    public final ArrayList<View> a = new ArrayList<>();
    final int index;

    t2_2(StaggeredGridLayoutManager manager, int index) {
        this.f = manager;
        this.index = index;
    }

    /**
     * findOneVisibleChild: walks a from fromIndex towards toIndex and returns the adapter
     * position of the first view that is (completely, or partly if acceptPartial) visible,
     * or -1.
     */
    public final int g(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartial) {
        int step = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += step) {
            View child = a.get(i);
            if (f.visible(child, true) || (!completelyVisible || acceptPartial) && f.visible(child, false)) {
                return f.getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
