/*
 * Drives a horizontal swipe-to-dismiss drag for the given behavior. Capturing a view records its
 * left edge, and every later step measures from it: position changes fade the view, horizontal
 * moves are clamped by the behavior's d, and vertical moves are pinned. On release it picks a
 * target one width away or back at the start and asks the behavior's controller to settle there.
 * It then posts SwipeSettleRunnable for each frame or notifies the dismiss listener directly.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

import views.AnimationPosts;
import views.LayoutDirections;
import viewsupport.ViewRegistry;

import drag.DrawableUtils;

import dismiss.DismissListener;
import dismiss.TimeoutManager;

public final class SwipeDragCallback extends DrawableUtils {
    /**
     * Left edge at capture; the origin for clamping, fading and the release decision.
     */
    public int originalLeft;
    public int activePointerId = -1;

    public final SwipeDismissBehavior behavior;

    public SwipeDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    /**
     * Stops the parent from intercepting touches, so a scrolling parent cannot steal the drag
     * midway.
     */
    @Override
    public final void onCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * State 0 restores the timeout of the listener owner's callback. States 1 and 2 pause it, and
     * other states leave it alone.
     */
    @Override
    public final void onDragStateChanged(int state) {
        DismissListener listener = this.behavior.b;
        if (listener != null) {
            Objects.requireNonNull(listener);
            if (state == 0) {
                TimeoutManager.getInstance().restoreTimeout(listener.owner.callback);
            } else if (state == 1 || state == 2) {
                TimeoutManager.getInstance().pauseTimeout(listener.owner.callback);
            }
        }
    }

    /**
     * Alpha is 1 up to f times width past the origin, 0 beyond g times width, and linear between,
     * passed through SwipeDismissBehavior.t. Width 100, f 0.1, g 0.6, origin 0 and left 35 give 1
     * − (35 − 10)/(60 − 10) = 0.5. Any left at or below 10, including any leftward drag, keeps
     * alpha 1.
     */
    @Override
    public final void onPositionChanged(View view, int left, int dx) {
        float startOffset = ((float) view.getWidth()) * this.behavior.f;
        float endOffset = ((float) view.getWidth()) * this.behavior.g;
        float position = (float) left;
        float origin = (float) this.originalLeft;
        if (position <= startOffset + origin) {
            view.setAlpha(1.0f);
        } else if (position >= origin + endOffset) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(SwipeDismissBehavior.t(1.0f - ((position - (((float) this.originalLeft) + startOffset)) / ((origin + endOffset) - (startOffset + origin)))));
        }
    }

    /**
     * With horizontal velocity, the fling decides. d 2 always dismisses. d 0 dismisses on a fling
     * toward the end side (positive in left-to-right layouts, negative when layout direction is
     * 1). d 1 dismisses on the opposite fling, and other d values snap back. Without velocity, the
     * distance decides: width 200 and e 0.5 give threshold 100, so a 120-pixel drag dismisses.
     */
    @Override
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        boolean settleAway;
        this.activePointerId = -1;
        int width = view.getWidth();
        if (xVelocity != 0.0f) {
            WeakHashMap viewMap = ViewRegistry.animatorMap;
            boolean isRtl = LayoutDirections.getLayoutDirection(view) == 1;
            int direction = this.behavior.d;
            if (direction == 2) {
                settleAway = true;
            } else if (direction == 0) {
                if (isRtl) {
                    settleAway = xVelocity < 0.0f;
                } else {
                    settleAway = xVelocity > 0.0f;
                }
            } else if (direction == 1) {
                if (isRtl) {
                    settleAway = xVelocity > 0.0f;
                } else {
                    settleAway = xVelocity < 0.0f;
                }
            } else {
                settleAway = false;
            }
        } else {
            int left = view.getLeft() - this.originalLeft;
            int threshold = Math.round(((float) view.getWidth()) * this.behavior.e);
            settleAway = Math.abs(left) >= threshold;
        }
        // The target side follows where the view sits, not the fling direction: left of the origin
        // goes one width left, otherwise one width right.
        if (settleAway) {
            targetLeft = view.getLeft();
            int origin = this.originalLeft;
            if (targetLeft < origin) {
                targetLeft = origin - width;
            } else {
                targetLeft = origin + width;
            }
            dismiss = true;
        } else {
            targetLeft = this.originalLeft;
            dismiss = false;
        }
        // When settleCapturedViewAt returns true, the runnable keeps settling on animation frames;
        // otherwise a dismissal notifies the listener at once.
        if (this.behavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            SwipeSettleRunnable swipeSettleRunnable = new SwipeSettleRunnable(this.behavior, view, dismiss);
            WeakHashMap animatorMap = ViewRegistry.animatorMap;
            AnimationPosts.postOnAnimation(view, swipeSettleRunnable);
        } else if (dismiss) {
            DismissListener listener = this.behavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
        }
    }

    @Override
    public final boolean canCapture(View view, int pointerId) {
        int capturedId = this.activePointerId;
        return (capturedId == -1 || capturedId == pointerId) && this.behavior.s(view);
    }

    /**
     * Bounds depend on d and layout direction: d 0 allows only the end side, d 1 only the start
     * side, and other values both. Width 100, origin 20, d 0, left-to-right gives [20, 120], so
     * 150 clamps to 120.
     */
    @Override
    public final int clampHorizontal(View view, int left) {
        int min;
        int max;
        boolean isRtl;
        WeakHashMap viewMap = ViewRegistry.animatorMap;
        if (LayoutDirections.getLayoutDirection(view) == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int direction = this.behavior.d;
        if (direction == 0) {
            if (isRtl) {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = view.getWidth() + this.originalLeft;
            }
        } else if (direction != 1) {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft + view.getWidth();
        } else if (isRtl) {
            min = this.originalLeft;
            max = view.getWidth() + this.originalLeft;
        } else {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampVertical(View view, int top) {
        return view.getTop();
    }

    @Override
    public final int getHorizontalRange(View view) {
        return view.getWidth();
    }
}
