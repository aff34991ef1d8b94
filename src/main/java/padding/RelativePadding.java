package padding;

import android.view.View;

/** A view's padding by start and end rather than left and right. */
public final class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public RelativePadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public RelativePadding(RelativePadding other) {
        this(other.start, other.top, other.end, other.bottom);
    }

    /** The view's current padding. */
    public static RelativePadding of(View view) {
        return new RelativePadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
}
