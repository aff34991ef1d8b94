// Stand-in for androidx.constraintlayout (d_2: ConstraintSet under its obfuscated name; holds the whole set).
package androidx.constraintlayout.widget;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of constraints copied from a layout's children (e = clone), changed, and written back
 * (b = applyTo). l(id) gets a child's constraint; f(id, side, parentSide) connects a side of a
 * child to that side of the parent. {@link ConstraintSet} is the other name callers use.
 */
public class d_2 {
    public static final int PARENT_ID = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;

    /** One child's constraint; its layout values are in e. */
    public static class Constraint {
        public final Layout e = new Layout();
    }

    /** Layout values of one child: w is the horizontal bias, x the vertical bias. */
    public static class Layout {
        public float w = 0.5f;
        public float x = 0.5f;
        public int leftMargin;
        public int rightMargin;
        public int topMargin;
        public int bottomMargin;
        /** side -> [target id, target side] */
        public final Map<Integer, int[]> connections = new HashMap<>();
    }

    private final Map<Integer, Constraint> constraints = new HashMap<>();

    /** clone: copies the constraints of every child with an id. */
    public final void e(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                continue;
            }
            Constraint c = new Constraint();
            if (child.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) child.getLayoutParams();
                c.e.w = p.horizontalBias;
                c.e.x = p.verticalBias;
                c.e.leftMargin = p.leftMargin;
                c.e.rightMargin = p.rightMargin;
                c.e.topMargin = p.topMargin;
                c.e.bottomMargin = p.bottomMargin;
            }
            constraints.put(child.getId(), c);
        }
    }

    /** get: the constraint of the child with this id, made if missing. */
    public final Constraint l(int viewId) {
        Constraint c = constraints.get(viewId);
        if (c == null) {
            c = new Constraint();
            constraints.put(viewId, c);
        }
        return c;
    }

    /** connect(viewId, side, PARENT_ID, parentSide). */
    public final void f(int viewId, int side, int parentSide) {
        l(viewId).e.connections.put(side, new int[]{PARENT_ID, parentSide});
    }

    /** applyTo: writes the constraints back to the layout's children. */
    public final void b(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint c = constraints.get(child.getId());
            if (c == null || !(child.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
                continue;
            }
            ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) child.getLayoutParams();
            p.horizontalBias = c.e.w;
            p.verticalBias = c.e.x;
            p.leftMargin = c.e.leftMargin;
            p.rightMargin = c.e.rightMargin;
            p.topMargin = c.e.topMargin;
            p.bottomMargin = c.e.bottomMargin;
            int horizontal = p.gravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
            boolean left = c.e.connections.containsKey(LEFT);
            boolean right = c.e.connections.containsKey(RIGHT);
            if (left && right) {
                horizontal = android.view.Gravity.CENTER_HORIZONTAL;
            } else if (left) {
                horizontal = android.view.Gravity.LEFT;
            } else if (right) {
                horizontal = android.view.Gravity.RIGHT;
            }
            p.gravity = (p.gravity & ~android.view.Gravity.HORIZONTAL_GRAVITY_MASK) | horizontal;
            child.setLayoutParams(p);
        }
    }
}
