/*
 * Makes every child of a ViewGroup visible once an animation ends or is cancelled, then
 * unregisters itself from the animator it was built with. Start and repeat events do nothing, and
 * the view must be a ViewGroup or the cast throws ClassCastException.
 */
package ui.tooltip;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class ChildVisibilityListener implements Animator.AnimatorListener {
    public final View view;
    public final Animator animator;

    public ChildVisibilityListener(View view, Animator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        final ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setVisibility(View.VISIBLE);
        }
        // Removes itself from the animator stored at construction, which need not be the one
        // passed to this callback.
        this.animator.removeListener(this);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        final ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setVisibility(View.VISIBLE);
        }
        this.animator.removeListener(this);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
