// Stand-in for androidx.recyclerview (f2_2: RecyclerView.SmoothScroller under its obfuscated name).
package androidx.recyclerview.widget;

import android.view.View;

/** Scrolls a list to a target position a; started by a layout manager's P0. */
public class f2_2 {
    /** target position */
    public int a = RecyclerView.NO_POSITION;

    /** Pixels to scroll so the target view, now at start pixels from the list's start, lands at the start. */
    int snapDistance(s1_2 layoutManager, View target, int start) {
        return start;
    }
}
