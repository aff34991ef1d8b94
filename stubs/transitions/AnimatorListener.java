// Stand-in for androidx.transition's TranslationAnimationCreator.TransitionPositionListener.
package transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

/**
 * Keeps a translated view's position across pause/resume and cancel of its animator, and puts the
 * view back at its starting translation when the transition ends.
 */
public final class AnimatorListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    private final View movingView;
    private final View viewInHierarchy;
    private final int startX;
    private final int startY;
    private final float terminalX;
    private final float terminalY;
    private float pausedX;
    private float pausedY;
    /** The view's left/top when the animation was cancelled, or null. */
    public int[] transitionPosition;

    /**
     * Unlike androidx, this stub neither reads nor clears a position saved in viewInHierarchy's
     * tag, so it keeps no position from an earlier cancelled transition.
     */
    public AnimatorListener(View movingView, View viewInHierarchy, int startX, int startY, float terminalX, float terminalY) {
        this.movingView = movingView;
        this.viewInHierarchy = viewInHierarchy;
        this.startX = startX - Math.round(movingView.getTranslationX());
        this.startY = startY - Math.round(movingView.getTranslationY());
        this.terminalX = terminalX;
        this.terminalY = terminalY;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only this field keeps the position; androidx also saves it as a tag on viewInHierarchy
        // for the next transition.
        transitionPosition = new int[] {
                Math.round(startX + movingView.getTranslationX()), Math.round(startY + movingView.getTranslationY())};
    }

    @Override
    public void onAnimationPause(Animator animator) {
        pausedX = movingView.getTranslationX();
        pausedY = movingView.getTranslationY();
        movingView.setTranslationX(terminalX);
        movingView.setTranslationY(terminalY);
    }

    @Override
    public void onAnimationResume(Animator animator) {
        movingView.setTranslationX(pausedX);
        movingView.setTranslationY(pausedY);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        movingView.setTranslationX(terminalX);
        movingView.setTranslationY(terminalY);
        transition.removeListener(this);
    }
}
