// Stand-in for androidx.core (NestedScrollView: a vertically scrolling frame).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A vertically scrolling frame; the platform ScrollView does the work. */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** fullScroll: to the top (FOCUS_UP) or bottom (FOCUS_DOWN). */
    public final boolean o(int direction) {
        return fullScroll(direction);
    }
}
