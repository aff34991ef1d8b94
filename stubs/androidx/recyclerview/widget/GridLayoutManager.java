// Stand-in for androidx.recyclerview (GridLayoutManager: a list laid out in rows of spanCount cells).
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays out a list's items in lines of spanCount equal cells. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
        if (rv != null) rv.requestLayout();
    }

    public int getSpanCount() {
        return spanCount;
    }
}
