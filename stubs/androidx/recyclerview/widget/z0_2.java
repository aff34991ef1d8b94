// Stand-in for androidx.recyclerview (z0_2: the horizontal OrientationHelper).
package androidx.recyclerview.widget;

import android.view.View;

/** Measures children along the horizontal axis. */
public class z0_2 extends b1_2 {
    public z0_2(s1_2 layoutManager) {
        super(layoutManager);
    }

    @Override
    public int b(View view) {
        // Edges here leave out item decoration insets, which the library's helper counts.
        return view.getRight() + margins(view).rightMargin;
    }

    @Override
    public int c(View view) {
        return view.getWidth() + margins(view).leftMargin + margins(view).rightMargin;
    }

    @Override
    public int e(View view) {
        return view.getLeft() - margins(view).leftMargin;
    }

    @Override
    public int g() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public int k() {
        return layoutManager.getPaddingLeft();
    }
}
