// Stand-in for androidx.recyclerview (a1_2: the vertical OrientationHelper).
package androidx.recyclerview.widget;

import android.view.View;

/** Measures children along the vertical axis. */
public class a1_2 extends b1_2 {
    public a1_2(s1_2 layoutManager) {
        super(layoutManager);
    }

    @Override
    public int b(View view) {
        // Ignores item decoration insets, unlike the library, whose decorated end adds them.
        return view.getBottom() + margins(view).bottomMargin;
    }

    @Override
    public int c(View view) {
        return view.getHeight() + margins(view).topMargin + margins(view).bottomMargin;
    }

    @Override
    public int e(View view) {
        return view.getTop() - margins(view).topMargin;
    }

    @Override
    public int g() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int k() {
        return layoutManager.getPaddingTop();
    }
}
