/*
 * Turns a progress indicator on and off for a message holder, using kind to decide whose progress
 * view is used. showPreview shows the progress view and starts its animation. showProgress stops
 * the animation and hides the view. For voice, the play/pause button is toggled the opposite way.
 */
package chat.ams.view;

import android.view.View;

import ams.core.MessageType;
import holders.ViewHolderHost;

public final class ViewVisibilityToggler extends DownloadableFileProcessor {
    public final ViewHolderHost owner;
    public final int kind;

    public ViewVisibilityToggler(ViewHolderHost bubble, View pad, MessageType type, int id) {
        super(pad, type);
        owner = bubble;
        kind = id;
    }

    // kind tells which holder owner is: 0 image, 1 consumer file, anything else voice
    @Override
    public final void showProgress() {
        switch (kind) {
            // ImageMessageViewHolder creates its toggler with kind 0 and stores it as
            // placeholderToggler, so these casts reach this same object.
            case 0:
                ((ImageMessageViewHolder) owner).placeholderToggler.stopProgressAnimation();
                ((ImageMessageViewHolder) owner).placeholderToggler.progressView.setVisibility(View.INVISIBLE);
                return;

            case 1:
                ((ConsumerFileViewHolder) owner).attachmentState.stopProgressAnimation();
                ((ConsumerFileViewHolder) owner).attachmentState.progressView.setVisibility(View.INVISIBLE);
                return;

            // VoiceMessageViewHolder creates this object with kind 2 as its animationHolder. Here
            // the toggler's own progress view is used, and the play button is hidden while
            // progress shows.
            default:
                stopProgressAnimation();
                progressView.setVisibility(View.INVISIBLE);
                ((VoiceMessageViewHolder) owner).playPauseButton.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void showPreview() {
        switch (kind) {
            case 0:
                ((ImageMessageViewHolder) owner).placeholderToggler.progressView.setVisibility(View.VISIBLE);
                ((ImageMessageViewHolder) owner).placeholderToggler.startProgressAnimation();
                return;

            case 1:
                ((ConsumerFileViewHolder) owner).attachmentState.progressView.setVisibility(View.VISIBLE);
                ((ConsumerFileViewHolder) owner).attachmentState.startProgressAnimation();
                return;

            default:
                progressView.setVisibility(View.VISIBLE);
                ((VoiceMessageViewHolder) owner).playPauseButton.setVisibility(View.INVISIBLE);
                startProgressAnimation();
                return;
        }
    }
}
