/*
 * Reacts to VoicePlayer events for a voice holder. Completion is handled the same way in every
 * mode: the holder leaves the player's listeners and returns to the not-playing state. Only mode 0
 * reacts to playback start, marking the holder as playing and building a linear progressAnimator.
 */
package chat.ams.view;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import logging.Logger;
import playback.PlaybackListener;

public final class VoicePlaybackListener implements PlaybackListener {

    public final int mode;

    public final VoiceMessageViewHolder holder;

    public VoicePlaybackListener(VoiceMessageViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onPlaybackCompleted() {
        switch (mode) {
            case 0:
                Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "onPlaybackCompleted: audio playback reached end of file");
                VoiceMessageViewHolder holder = this.holder;
                holder.playbackManager.listeners.remove(holder);
                this.holder.setPlayingState(false);
                return;

            default:
                Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "onPlaybackCompleted: audio playback reached end of file");
                holder = this.holder;
                holder.playbackManager.listeners.remove(holder);
                this.holder.setPlayingState(false);
                return;
        }
    }

    @Override
    public final void onPlaybackStarted(int duration) {
        switch (mode) {
            case 0:
                VoiceMessageViewHolder holder = this.holder;
                holder.setPlayingState(true);
                // duration serves as the animated range, the animation length in milliseconds and
                // the bar's max, so the value tracks elapsed milliseconds. For 5000, the animator
                // counts 0 to 5000 over 5000 ms, and the bar is full at the end.
                holder.progressAnimator = ValueAnimator.ofInt(0, duration);
                holder.progressAnimator.setDuration(duration);
                holder.progressAnimator.setInterpolator(new LinearInterpolator());
                holder.progressBar.setMax(duration);
                holder.progressAnimator.addUpdateListener(new ProgressAnimationListener(this, 1));
                holder.progressAnimator.start();
                return;

            default:
                return;
        }
    }
}
