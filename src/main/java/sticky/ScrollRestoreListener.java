/*
 * Restores a pending scroll position once, after the next global layout pass of a sticky-headers
 * list. It reads the layout manager's N and O and applies them through t1 when N is not -1. It
 * then resets both to their sentinel values.
 */
package sticky;

import android.view.ViewTreeObserver;

import com.evdedex.infra.ui.view.sticky.StickyHeadersLinearLayoutManager;

public final class ScrollRestoreListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeadersLinearLayoutManager layoutManager;
    public final ViewTreeObserver treeObserver;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Unregistering first makes this run only once, so later layout passes do not scroll
        // again.
        this.treeObserver.removeOnGlobalLayoutListener(this);
        int scrollPosition = this.layoutManager.N;
        if (scrollPosition != -1) {
            this.layoutManager.t1(scrollPosition, this.layoutManager.O);
            // -1 and Integer.MIN_VALUE mark that nothing is pending, so a later run of this check
            // skips t1.
            this.layoutManager.N = -1;
            this.layoutManager.O = Integer.MIN_VALUE;
        }
    }

    public ScrollRestoreListener(StickyHeadersLinearLayoutManager stickyHeadersLinearLayoutManager, ViewTreeObserver viewTreeObserver) {
        this.layoutManager = stickyHeadersLinearLayoutManager;
        this.treeObserver = viewTreeObserver;
    }
}
