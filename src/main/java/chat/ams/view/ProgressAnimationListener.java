/*
 * Copies each animated Integer value into a voice message's progress bar. Kind 0 expects a
 * VoiceMessageViewHolder target, and any other kind expects a VoicePlaybackListener whose holder
 * owns the bar.
 */
package chat.ams.view;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ProgressAnimationListener(Object progressBar, int delay) {
        this.kind = delay;
        this.target = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((VoiceMessageViewHolder) this.target).progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                ((VoicePlaybackListener) this.target).holder.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
        }
    }
}
