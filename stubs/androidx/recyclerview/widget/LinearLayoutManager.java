// Stand-in for androidx.recyclerview (LinearLayoutManager: a list laid out in one vertical or horizontal run).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays out a list's items in one run along its orientation.
 * Obfuscated members: c1 = findFirstVisibleItemPosition, e1 = findLastVisibleItemPosition,
 * Z0 = findFirstCompletelyVisibleItemPosition, d1 = findLastCompletelyVisibleItemPosition,
 * t1 = scrollToPositionWithOffset.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        this.reverseLayout = reverseLayout;
    }

    /** The obfuscated constructor that takes only the orientation. */
    public LinearLayoutManager(int orientation) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (rv != null) rv.requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        this.anchorEnd = stackFromEnd;
        if (stackFromEnd && getItemCount() > 0) {
            scrollToPosition(getItemCount() - 1);
        }
    }

    public boolean getStackFromEnd() {
        return stackFromEnd;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    /** findFirstVisibleItemPosition */
    public final int c1() {
        return findFirstVisibleItemPosition();
    }

    /** findLastVisibleItemPosition */
    public final int e1() {
        return findLastVisibleItemPosition();
    }

    /** findFirstCompletelyVisibleItemPosition */
    public final int Z0() {
        return findFirstCompletelyVisibleItemPosition();
    }

    /** findLastCompletelyVisibleItemPosition */
    public final int d1() {
        return findLastCompletelyVisibleItemPosition();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
    }

    /** scrollToPositionWithOffset */
    public void t1(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }
}
