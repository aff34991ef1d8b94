// Stand-in for androidx.recyclerview (w0_2: SnapHelper under its obfuscated name).
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Snaps a list to a child whenever scrolling stops: a = attachToRecyclerView,
 * b = calculateDistanceToFinalSnap, d = findSnapView.
 */
public abstract class w0_2 {
    private RecyclerView recyclerView;
    private final w1_2 idleListener = new w1_2() {
        private boolean scrolled;

        @Override
        public void a(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void b(RecyclerView rv, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                scrolled = true;
            }
        }
    };

    /** attachToRecyclerView */
    public void a(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(idleListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(idleListener);
        }
    }

    /** calculateDistanceToFinalSnap: {dx, dy} from the target view to its snapped place. */
    public abstract int[] b(s1_2 layoutManager, View targetView);

    /** findSnapView: the view to snap to, or null. */
    public abstract View d(s1_2 layoutManager);

    final void snapToTargetExistingView() {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        s1_2 layoutManager = recyclerView.getLayoutManager();
        View snapView = d(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = b(layoutManager, snapView);
        if (distance[0] != 0 || distance[1] != 0) {
            recyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }
}
