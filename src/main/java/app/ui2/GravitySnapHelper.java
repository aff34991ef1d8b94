/*
 * Chooses an item view and the x/y offsets to it for a RecyclerView, according to a gravity:
 * START, END, TOP or BOTTOM as Android Gravity values. a(...) reads the layout direction into rtl
 * for horizontal gravities and adds the scroll listener when a host is set, then defers to the
 * base. d(...) picks the target view through findStartView or findEndView. b(...) turns that view
 * into x and y distances using the cached orientation helpers. The rtl flag swaps start and end
 * measurements throughout.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.s1_2;
import androidx.recyclerview.widget.w0_2;
import androidx.recyclerview.widget.z0_2;
import androidx.recyclerview.widget.z_2;

public final class GravitySnapHelper extends w0_2 {
    /**
     * One of START (8388611), END (8388613), TOP (48) or BOTTOM (80). The constructor rejects
     * every other value.
     */
    public int gravity;
    /**
     * a(...) sets this from the layout direction for START and END only. It stays false for TOP
     * and BOTTOM, and before a(...) runs.
     */
    public boolean rtl;
    public z_2 scrollListener = new z_2(this, 5);
    public z0_2 horizontalHelper;
    public a1_2 verticalHelper;
    public q_2 host;

    public GravitySnapHelper(int gravity, q_2 host) {
        // Values are compared exactly, so combined flags such as START|TOP also throw.
        if (gravity != 8388611 && gravity != 8388613 && gravity != 80 && gravity != 48) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        } else {
            this.gravity = gravity;
            this.host = host;
        }
    }

    /**
     * Built lazily from the first layout manager passed in, then reused even if a later call
     * passes a different manager.
     */
    private b1_2 getHorizontalHelper(s1_2 layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = new z0_2(layoutManager);
        }

        return this.horizontalHelper;
    }

    private b1_2 getVerticalHelper(s1_2 layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = new a1_2(layoutManager);
        }

        return this.verticalHelper;
    }

    @Override
    public final void a(RecyclerView recyclerView) {
        if (recyclerView != null) {
            int currentGravity = this.gravity;
            if (currentGravity == 8388611 || currentGravity == 8388613) {
                // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. It is read only here, so a
                // later direction change takes effect only after another call to a(...).
                this.rtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == 1;
            }
            // The scroll listener is added only when a host was given.
            if (host != null)
                recyclerView.i(this.scrollListener);
        }
        // Runs even for a null recyclerView, so the base sees every call.
        super.a(recyclerView);
    }

    @Override
    public final int[] b(s1_2 layoutManager, View targetView) {
        // Index 0 holds the x offset, filled only when layoutManager.g() is true. Index 1 holds
        // the y offset, filled only when h() is true. Otherwise each is 0.
        int[] distances = new int[2];
        if (layoutManager.g()) {
            // Horizontally, START measures with distanceToEnd and every other gravity with
            // distanceToStart. Vertically, TOP uses distanceToEnd.
            if (this.gravity == 8388611) {
                distances[0] = this.distanceToEnd(targetView, this.getHorizontalHelper(layoutManager), false);
            } else {
                distances[0] = this.distanceToStart(targetView, this.getHorizontalHelper(layoutManager), false);
            }
        } else {
            distances[0] = 0;
        }

        if (layoutManager.h()) {
            if (this.gravity == 48) {
                distances[1] = this.distanceToEnd(targetView, this.getVerticalHelper(layoutManager), false);
            } else {
                distances[1] = this.distanceToStart(targetView, this.getVerticalHelper(layoutManager), false);
            }
        } else {
            distances[1] = 0;
        }

        return distances;
    }

    @Override
    public final View d(s1_2 layoutManager) {
        // Only a LinearLayoutManager gets a view. TOP and START search with findEndView, BOTTOM
        // and END with findStartView, each on the helper for its axis.
        if (layoutManager instanceof LinearLayoutManager) {
            int gravity = this.gravity;
            if (gravity == 48) {
                return this.findEndView(layoutManager, this.getVerticalHelper(layoutManager));
            }

            if (gravity == 80) {
                return this.findStartView(layoutManager, this.getVerticalHelper(layoutManager));
            }

            if (gravity == 8388611) {
                return this.findEndView(layoutManager, this.getHorizontalHelper(layoutManager));
            }

            if (gravity == 8388613) {
                return this.findStartView(layoutManager, this.getHorizontalHelper(layoutManager));
            }
        }

        return null;
    }

    // In RTL layouts the two distances swap roles; ignoreRtl stops the swap from recursing.
    public final int distanceToStart(View targetView, b1_2 helper, boolean ignoreRtl) {
        // With rtl true and ignoreRtl false, this calls distanceToEnd with ignoreRtl true, which
        // computes its value directly, so the recursion is one level deep. Otherwise the result is
        // helper.b(view) minus helper.g().
        return this.rtl && !ignoreRtl ? this.distanceToEnd(targetView, helper, true) : helper.b(targetView) - helper.g();
    }

    /**
     * Mirror of distanceToStart. The direct result here is helper.e(view) minus helper.k().
     */
    public final int distanceToEnd(View targetView, b1_2 helper, boolean ignoreRtl) {
        return this.rtl && !ignoreRtl ? this.distanceToStart(targetView, helper, true) : helper.e(targetView) - helper.k();
    }

    public final View findStartView(s1_2 layoutManager, b1_2 helper) {
        if (!(layoutManager instanceof LinearLayoutManager))
            return null;
        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        int position = linearManager.e1();
        // A position of -1 from e1() yields no view.
        if (position == -1)
            return null;
        else {
            View child = layoutManager.u(position);
            float visibleSize;
            int childSize;
            // In RTL the visible part comes from helper.b(child), otherwise from helper.l() minus
            // helper.e(child). Both are divided by helper.c(child).
            if (this.rtl) {
                visibleSize = helper.b(child);
                childSize = helper.c(child);
            } else {
                visibleSize = (float) (helper.l() - helper.e(child));
                childSize = helper.c(child);
            }

            // Example: 60 visible out of a size of 100 gives 0.6, so the child is returned unless
            // atEdge is true. 40 out of 100 gives 0.4, so the view at position - 1 is used. A size
            // of zero gives infinity or NaN in float arithmetic, not an exception, and NaN fails
            // the test.
            float visibleRatio = visibleSize / (float) childSize;
            boolean atEdge = linearManager.Z0() == 0;
            if (visibleRatio > 0.5F && !atEdge) {
                return child;
            } else {
                // When Z0() returns 0, no view is returned, even if the child is more than half
                // visible.
                if (atEdge) {
                    return null;
                } else {
                    return layoutManager.u(position - 1);
                }
            }
        }
    }

    /**
     * Mirror of findStartView. The RTL branches are swapped, c1() supplies the position, and
     * position + 1 is the fallback.
     */
    public final View findEndView(s1_2 layoutManager, b1_2 helper) {
        if (!(layoutManager instanceof LinearLayoutManager))
            return null;
        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
        int position = linearManager.c1();
        if (position == -1)
            return null;
        else {
            View child = layoutManager.u(position);
            float visibleSize;
            int childSize;
            if (this.rtl) {
                visibleSize = (float) (helper.l() - helper.e(child));
                childSize = helper.c(child);
            } else {
                visibleSize = helper.b(child);
                childSize = helper.c(child);
            }

            float visibleRatio = visibleSize / (float) childSize;
            // True when d1() equals the last index, H() - 1. In that case null is returned
            // whatever the ratio.
            boolean atEdge = linearManager.d1() == layoutManager.H() - 1;
            if (visibleRatio > 0.5F && !atEdge) {
                return child;
            } else {
                if (atEdge) {
                    return null;
                } else {
                    return layoutManager.u(position + 1);
                }
            }
        }
    }
}
