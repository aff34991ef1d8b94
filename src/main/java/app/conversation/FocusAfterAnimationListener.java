/*
 * When a FeedbackFragment animation ends and the flag is set, asks for focus on the title view and
 * then on the content view; the start and repeat events are ignored.
 */
package app.conversation;

import android.view.View;
import android.view.animation.Animation;

public final class FocusAfterAnimationListener implements Animation.AnimationListener {
    public final FeedbackFragment fragment;
    public final boolean requestFocusOnEnd;

    public FocusAfterAnimationListener(FeedbackFragment feedbackFragment, boolean z) {
        this.fragment = feedbackFragment;
        this.requestFocusOnEnd = z;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.requestFocusOnEnd) {
            View titleView = this.fragment.titleView;
            if (titleView != null) {
                // The content view is asked second, so it keeps focus whenever it can take focus.
                titleView.requestFocus();
            }
            View contentView = this.fragment.contentView;
            if (contentView != null) {
                contentView.requestFocus();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
