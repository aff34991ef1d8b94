package app.ui.list;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.t2_2;
import androidx.recyclerview.widget.w1_2;

/**
 * Scroll listener that asks the fragment for the next page once the last visible item comes within
 * 5 of the item count.
 */
public final class EndlessScrollListener extends w1_2 {
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    private final BaseListFragment fragment;
    private LinearLayoutManager layoutManager;

    EndlessScrollListener(BaseListFragment fragment, LinearLayoutManager manager) {
        this.fragment = fragment;
        this.layoutManager = manager;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {

        // Get the total number of items in the list
        int totalItemCount = this.layoutManager.H();
        // Get the position of the last item the user is seeing
        int lastVisibleItem;

        // For a staggered grid, the last visible position is the largest across all spans.
        if ((Object) this.layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) (Object) layoutManager;
            int spanCount = staggeredManager.r;
            int[] lastPositions = new int[spanCount];
            for (int i = 0; i < staggeredManager.r; i++) {
                t2_2 span = staggeredManager.s[i];
                lastPositions[i] = span.f.y
                        ? span.g(0, span.a.size(), true, false)
                        : span.g(span.a.size() - 1, -1, true, false);
            }
            lastVisibleItem = 0;
            for (int i = 0; i < spanCount; i++) {
                if (i == 0 || lastPositions[i] > lastVisibleItem) {
                    lastVisibleItem = lastPositions[i];
                }
            }
        } else if (this.layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).e1();
            ((GridLayoutManager) layoutManager).c1();
        } else if (this.layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = this.layoutManager.e1();
            this.layoutManager.c1();
        } else {
            // Any other manager counts as position 0, so paging triggers only while fewer than 5
            // items are loaded.
            lastVisibleItem = 0;
        }

        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotal) {
            // A smaller count means the list was cleared or replaced, so the baseline follows it
            // down. An empty list also waits for the first load again.
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) { this.loading = true; }
        }
        // If it's still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotal)) {
            // Any growth past the baseline ends the pending load and becomes the new baseline.
            loading = false;
            previousTotal = totalItemCount;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the threshold of 5 items and need to reload more data.
        // If we do need to reload some more data, we execute loadNextPage to fetch the data.
        if (!loading && (lastVisibleItem + 5) > totalItemCount) {
            // With 20 items, position 16 triggers the request (16 + 5 = 21 > 20) but 15 does not.
            // loading then stays true until the count grows, so only one page is requested at a
            // time.
            fragment.loadNextPage();
            loading = true;
        }
    }
}
