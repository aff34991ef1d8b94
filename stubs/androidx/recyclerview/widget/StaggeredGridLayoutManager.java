// Stand-in for androidx.recyclerview (StaggeredGridLayoutManager: items laid out in r spans).
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Lays out a list's items in r spans (here as a grid of r equal cells per line); s holds each
 * span's current views, y tells whether the layout is reversed.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /** spanCount */
    public int r;
    /** the spans */
    public t2_2[] s;
    /** reverse layout */
    public boolean y;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.orientation = orientation;
        this.r = spanCount;
        this.spanCount = spanCount;
        this.s = new t2_2[spanCount];
        for (int i = 0; i < spanCount; i++) {
            s[i] = new t2_2(this, i);
        }
    }

    @Override
    void layoutChildren() {
        super.layoutChildren();
        for (t2_2 span : s) {
            span.a.clear();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            s[getPosition(child) % r].a.add(child);
        }
    }
}
