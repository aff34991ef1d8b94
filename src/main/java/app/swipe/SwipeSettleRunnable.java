/*
 * Advances a settle animation one frame at a time. While the behavior's drag controller keeps
 * settling, it reposts itself on the view. Once settling ends, or when no controller exists, it
 * tells the dismiss listener if the settle was a dismissal.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import views.AnimationPosts;
import viewsupport.ViewRegistry;

import motion.DragController;

import dismiss.DismissListener;

public final class SwipeSettleRunnable implements Runnable {
    /**
     * False for a snap back, so reaching the start notifies nobody.
     */
    public final boolean shouldNotify;
    public final SwipeDismissBehavior behavior;
    public final View view;

    public SwipeSettleRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean shouldNotify) {
        this.behavior = swipeDismissBehavior;
        this.view = view;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public final void run() {
        DragController dragController = this.behavior.a;
        // Returning after the repost delays the listener until the frame where continueSettling
        // returns false.
        if (dragController != null && dragController.continueSettling()) {
            View view = this.view;
            WeakHashMap viewMap = ViewRegistry.animatorMap;
            AnimationPosts.postOnAnimation(view, this);
            return;
        }
        if (this.shouldNotify) {
            DismissListener listener = this.behavior.b;
            if (listener != null) {
                listener.onDismiss(this.view);
            }
        }
    }
}
