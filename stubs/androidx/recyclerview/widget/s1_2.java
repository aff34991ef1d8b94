// Stand-in for androidx.recyclerview (s1_2: RecyclerView.LayoutManager under its obfuscated name; holds the layout work).
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places a list's children one after another along its orientation (in rows of spanCount for
 * a grid), keeps the scroll offset and answers position questions.
 * Obfuscated members: H = getItemCount, P = getPosition, u = findViewByPosition,
 * g = canScrollHorizontally, h = canScrollVertically, r0 = onSaveInstanceState,
 * q0 = onRestoreInstanceState, O0 = smoothScrollToPosition, P0 = startSmoothScroll.
 */
public abstract class s1_2 {
    RecyclerView rv;
    int orientation = RecyclerView.VERTICAL;
    int spanCount = 1;
    boolean reverseLayout;
    int offset;
    private int extent;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int pendingOffset;
    private boolean clamp;
    /** Stack from end: the first layout whose content overflows shows the last items. */
    boolean anchorEnd;

    // ---- items and children ----

    public int getItemCount() {
        return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
    }

    /** getItemCount */
    public final int H() {
        return getItemCount();
    }

    public int getChildCount() {
        return rv == null ? 0 : rv.getChildCount();
    }

    /** getChildCount */
    public final int z() {
        return getChildCount();
    }

    public View getChildAt(int index) {
        return rv == null ? null : rv.getChildAt(index);
    }

    public View findViewByPosition(int position) {
        if (rv == null) return null;
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // Looks up the child by adapter position here, while the library's version matches each
        // child's layout position instead.
        return holder == null ? null : holder.itemView;
    }

    /** findViewByPosition */
    public final View u(int position) {
        return findViewByPosition(position);
    }

    public int getPosition(View view) {
        // Gives the adapter position here, where the library returns the view's layout position.
        return rv == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(view);
    }

    /** getPosition */
    public final int P(View view) {
        return getPosition(view);
    }

    public int getWidth() {
        return rv == null ? 0 : rv.getWidth();
    }

    public int getHeight() {
        return rv == null ? 0 : rv.getHeight();
    }

    public int getPaddingLeft() {
        return rv == null ? 0 : rv.getPaddingLeft();
    }

    public int getPaddingTop() {
        return rv == null ? 0 : rv.getPaddingTop();
    }

    public int getPaddingRight() {
        return rv == null ? 0 : rv.getPaddingRight();
    }

    public int getPaddingBottom() {
        return rv == null ? 0 : rv.getPaddingBottom();
    }

    public boolean canScrollHorizontally() {
        // Decided by orientation here, whereas the library's base LayoutManager returns false
        // unless a subclass overrides it.
        return orientation == RecyclerView.HORIZONTAL;
    }

    public boolean canScrollVertically() {
        // Likewise decided by orientation, where the library's base returns false.
        return orientation == RecyclerView.VERTICAL;
    }

    /** canScrollHorizontally */
    public final boolean g() {
        return canScrollHorizontally();
    }

    /** canScrollVertically */
    public final boolean h() {
        return canScrollVertically();
    }

    // ---- state ----

    public Parcelable onSaveInstanceState() {
        // Saves the scroll offset in a Bundle, while the library's base LayoutManager returns null
        // and saves nothing.
        Bundle state = new Bundle();
        state.putInt("offset", offset);
        return state;
    }

    /** onSaveInstanceState */
    public final Parcelable r0() {
        return onSaveInstanceState();
    }

    public void onRestoreInstanceState(Parcelable state) {
        // The library's base method is empty, but here a Bundle's offset is restored and a layout
        // is requested.
        if (state instanceof Bundle) {
            offset = ((Bundle) state).getInt("offset", offset);
            clamp = true;
            if (rv != null) rv.requestLayout();
        }
    }

    /** onRestoreInstanceState */
    public final void q0(Parcelable state) {
        onRestoreInstanceState(state);
    }

    // ---- scrolling ----

    public void scrollToPosition(int position) {
        // The library's base scrollToPosition does nothing, but here the position is kept and laid
        // out at once when the list has a size.
        scrollToPositionWithOffset(position, 0);
    }

    void scrollToPositionWithOffset(int position, int offsetFromStart) {
        pendingPosition = position;
        pendingOffset = offsetFromStart;
        if (rv != null) {
            if (rv.getWidth() > 0 || rv.getHeight() > 0) {
                layoutChildren();
            }
            rv.requestLayout();
        }
    }

    /** smoothScrollToPosition: here it starts a smooth scroller to the position. */
    public void O0(RecyclerView recyclerView, int position) {
        // The library's base smoothScrollToPosition only logs an error, but here it builds a plain
        // scroller and starts it.
        f2_2 scroller = new f2_2();
        scroller.a = position;
        P0(scroller);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, g2_2 state, int position) {
        O0(recyclerView, position);
    }

    /** startSmoothScroll: moves to the scroller's target position. */
    public void P0(f2_2 scroller) {
        if (rv == null || scroller.a == RecyclerView.NO_POSITION) {
            return;
        }
        // The whole scroll happens within this call, going from settling to idle at once, whereas
        // the library animates it over later frames.
        rv.setScrollState(RecyclerView.SCROLL_STATE_SETTLING);
        View target = findViewByPosition(scroller.a);
        if (target != null && (rv.getWidth() > 0 || rv.getHeight() > 0)) {
            int start = orientation == RecyclerView.VERTICAL ? target.getTop() - getPaddingTop() : target.getLeft() - getPaddingLeft();
            int delta = scroller.snapDistance(this, target, start);
            rv.scrollBy(orientation == RecyclerView.VERTICAL ? 0 : delta, orientation == RecyclerView.VERTICAL ? delta : 0);
        } else {
            scrollToPosition(scroller.a);
        }
        rv.setScrollState(RecyclerView.SCROLL_STATE_IDLE);
    }

    void clampLater() {
        clamp = true;
    }

    int viewport() {
        return orientation == RecyclerView.VERTICAL
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int maxOffset() {
        return Math.max(0, extent - viewport());
    }

    boolean canScroll(int direction) {
        return direction < 0 ? offset > 0 : offset < maxOffset();
    }

    /** Scrolls by delta pixels along the orientation; returns the pixels actually scrolled. */
    int scrollBy(int delta) {
        int target = Math.max(0, Math.min(maxOffset(), offset + delta));
        int consumed = target - offset;
        if (consumed == 0) {
            return 0;
        }
        offset = target;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                child.offsetTopAndBottom(-consumed);
            } else {
                child.offsetLeftAndRight(-consumed);
            }
        }
        return consumed;
    }

    // ---- measuring and layout ----

    private int crossSpace(int spec, int padding) {
        int mode = View.MeasureSpec.getMode(spec);
        return mode == View.MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, View.MeasureSpec.getSize(spec) - padding);
    }

    /** Measures every child; returns the content's {width, height}. */
    int[] measureChildren(int widthSpec, int heightSpec) {
        boolean vertical = orientation == RecyclerView.VERTICAL;
        int cross = vertical ? crossSpace(widthSpec, getPaddingLeft() + getPaddingRight())
                : crossSpace(heightSpec, getPaddingTop() + getPaddingBottom());
        // A child that matches the parent along the scrolling axis gets the list's own size there.
        int mainSpace = vertical ? crossSpace(heightSpec, getPaddingTop() + getPaddingBottom())
                : crossSpace(widthSpec, getPaddingLeft() + getPaddingRight());
        int main = 0;
        int crossUsed = 0;
        int lineSize = 0;
        int lineCross = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            Rect insets = rv.decorationInsets(child);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int cell = cross < 0 ? -1 : cross / spanCount;
            int crossInsets = vertical ? insets.left + insets.right : insets.top + insets.bottom;
            int crossSpec;
            if (cell < 0) {
                crossSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            } else {
                int crossLp = vertical ? lp.width : lp.height;
                crossSpec = ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY),
                        crossInsets + margins(lp, !vertical), spanCount > 1 ? ViewGroup.LayoutParams.MATCH_PARENT : crossLp);
            }
            int mainLp = vertical ? lp.height : lp.width;
            int mainSpec = mainLp >= 0
                    ? View.MeasureSpec.makeMeasureSpec(mainLp, View.MeasureSpec.EXACTLY)
                    : mainLp == ViewGroup.LayoutParams.MATCH_PARENT && mainSpace >= 0
                    ? View.MeasureSpec.makeMeasureSpec(mainSpace, View.MeasureSpec.getMode(vertical ? heightSpec : widthSpec))
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (vertical) child.measure(crossSpec, mainSpec);
            else child.measure(mainSpec, crossSpec);
            int childMain = (vertical ? child.getMeasuredHeight() + insets.top + insets.bottom
                    : child.getMeasuredWidth() + insets.left + insets.right) + margins(lp, vertical);
            int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight())
                    + crossInsets + margins(lp, !vertical);
            lineSize = Math.max(lineSize, childMain);
            lineCross += childCross;
            boolean lineEnd = (i % spanCount) == spanCount - 1 || i == count - 1;
            if (lineEnd) {
                main += lineSize;
                crossUsed = Math.max(crossUsed, lineCross);
                lineSize = 0;
                lineCross = 0;
            }
        }
        extent = main;
        return vertical ? new int[]{crossUsed, main} : new int[]{main, crossUsed};
    }

    private static int margins(ViewGroup.LayoutParams lp, boolean vertical) {
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) return 0;
        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
        return vertical ? m.topMargin + m.bottomMargin : m.leftMargin + m.rightMargin;
    }

    /** Places the measured children, after moving to a pending position and clamping the offset. */
    void layoutChildren() {
        if (rv == null) return;
        boolean vertical = orientation == RecyclerView.VERTICAL;
        if (rv.getChildCount() > 0 && rv.getChildAt(0).getMeasuredWidth() == 0 && rv.getChildAt(0).getMeasuredHeight() == 0) {
            measureChildren(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        }
        int cross = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int cell = spanCount > 0 ? cross / spanCount : cross;
        int[] starts = new int[getChildCount()];
        int pos = 0;
        int lineSize = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            starts[i] = pos;
            if (child.getVisibility() != View.GONE) {
                Rect insets = rv.decorationInsets(child);
                int size = vertical ? child.getMeasuredHeight() + insets.top + insets.bottom
                        : child.getMeasuredWidth() + insets.left + insets.right;
                lineSize = Math.max(lineSize, size + margins(child.getLayoutParams(), vertical));
            }
            if ((i % spanCount) == spanCount - 1 || i == count - 1) {
                pos += lineSize;
                lineSize = 0;
            }
        }
        extent = pos;
        if (pendingPosition != RecyclerView.NO_POSITION && pendingPosition < count) {
            offset = starts[pendingPosition] - pendingOffset;
            pendingPosition = RecyclerView.NO_POSITION;
            clamp = true;
            anchorEnd = false;
        }
        if (anchorEnd && viewport() > 0 && extent > viewport()) {
            offset = maxOffset();
            anchorEnd = false;
        }
        offset = Math.max(0, Math.min(maxOffset(), offset));
        clamp = false;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            Rect insets = rv.decorationInsets(child);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            ViewGroup.MarginLayoutParams m = lp instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(0, 0);
            int col = i % spanCount;
            int left;
            int top;
            if (vertical) {
                left = getPaddingLeft() + col * cell + insets.left + m.leftMargin;
                top = getPaddingTop() + starts[i] - offset + insets.top + m.topMargin;
            } else {
                left = getPaddingLeft() + starts[i] - offset + insets.left + m.leftMargin;
                top = getPaddingTop() + col * cell + insets.top + m.topMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    // ---- visibility ----

    boolean visible(View child, boolean completely) {
        int start = orientation == RecyclerView.VERTICAL ? getPaddingTop() : getPaddingLeft();
        int end = orientation == RecyclerView.VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        int a = orientation == RecyclerView.VERTICAL ? child.getTop() : child.getLeft();
        int b = orientation == RecyclerView.VERTICAL ? child.getBottom() : child.getRight();
        if (child.getVisibility() != View.VISIBLE || end <= start) {
            return false;
        }
        return completely ? a >= start && b <= end : b > start && a < end;
    }

    int findVisible(boolean first, boolean completely) {
        int count = getChildCount();
        for (int k = 0; k < count; k++) {
            int i = first ? k : count - 1 - k;
            View child = getChildAt(i);
            if (visible(child, completely)) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
