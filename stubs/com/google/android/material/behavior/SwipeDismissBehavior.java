// Stand-in for material (SwipeDismissBehavior: lets a view be swiped away).
package com.google.android.material.behavior;

import android.view.View;

import dismiss.DismissListener;
import motion.DragController;

/**
 * The settings of a swipe-to-dismiss: a = the drag helper, b = the dismiss listener,
 * d = allowed direction (0 start to end, 1 end to start, 2 any), e = dismiss threshold,
 * f / g = where the fade starts / ends (fractions of the width); s = canSwipeDismissView,
 * t = clamp to 0..1.
 */
public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public DragController a = new DragController();
    public DismissListener b;
    public int d = SWIPE_DIRECTION_ANY;
    public float e = 0.5f;
    public float f = 0f;
    public float g = 0.5f;

    public void setListener(DismissListener listener) {
        b = listener;
    }

    public void setSwipeDirection(int direction) {
        d = direction;
    }

    /** canSwipeDismissView */
    public boolean s(View view) {
        return true;
    }

    /** Clamps a value to 0..1. */
    public static float t(float value) {
        return Math.min(Math.max(0f, value), 1f);
    }
}
