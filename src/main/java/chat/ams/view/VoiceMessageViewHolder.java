/*
 * Shows a consumer's voice message with a play/pause button, progress bar and duration text.
 * Playback goes through the app context's shared VoicePlayer. The holder removes itself from the
 * player's listeners when playback stops, completes or the holder is recycled.
 * VoicePlaybackListener sets the playing state and creates progressAnimator when playback starts.
 * restoreState reads the file row id and local URL from the bundle, starts a duration load that
 * reports to VoiceDurationCallback, and wires the play button. animationHolder, a kind-2
 * ViewVisibilityToggler, drives the download progress view.
 */
package chat.ams.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ams.core.MessageType;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.ConversationClickListener;
import appcontext.FeatureFlags;
import chatres.ChatStringRes;
import drawablecompat.DrawableHelper;
import logging.Logger;
import media.PlayableMessage;
import ams.core.ChatMessage;
import playback.VoicePlayer;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;

import com.evdedex.infra.ui.view.ui.CustomTextView;

public final class VoiceMessageViewHolder extends ConsumerBubbleViewHolder implements PlayableMessage {
    public String fileUrl;
    public String localUrl;
    public ImageView playPauseButton;
    public ProgressBar progressBar;
    public ViewVisibilityToggler animationHolder;
    public CustomTextView durationText;
    public ImageView statusImage;
    public VoicePlayer playbackManager;
    public ValueAnimator progressAnimator;
    /**
     * Stays -1 until restoreState finds EXTRA_FILE_ROW_ID. getSendErrorRes passes it along with
     * the event and dialog ids, so a resend before any restore uses -1.
     */
    public long fileRowId = -1;
    public long sourceRowId = -1;
    public boolean isPlaying = false;
    public String remoteUrl;

    public VoiceMessageViewHolder(View container, final String file) {
        super(container, MessageType.CONSUMER_VOICE);
        playPauseButton = (ImageView) container.findViewById(IdRes.lpui_voice_play_pause_button);
        progressBar = (ProgressBar) container.findViewById(IdRes.lpui_voice_play_progress_bar);
        durationText = (CustomTextView) container.findViewById(IdRes.lpui_voice_duration_text_view);
        statusImage = (ImageView) container.findViewById(IdRes.lpui_message_status_image);
        // This constructor argument is the URL that VoiceDownloadClickListener checks and
        // downloads.
        fileUrl = file;

        playbackManager = ((AppContext) ChatDispatcher.getInstance().owner).audioPlayer;

        animationHolder = new ViewVisibilityToggler(this, container, MessageType.CONSUMER_VOICE, 2);
    }

    @Override
    public final int getSendErrorRes(ChatMessage config, MessageType type) {
        Logger logger = Logger.INSTANCE;
        logger.debug("AmsConsumerVoiceViewHolder",
                "resend: resending message: " + logger.formatMessageId(config.eventId));
        return ((AppContext) ChatDispatcher.getInstance().owner).resolveSendError(
                config.eventId, config.dialogId, fileRowId, type
        );
    }

    /**
     * Swaps the button icon and its accessibility label. Switching to not-playing also cancels the
     * progress animation, if one exists, and rewinds the bar to 0.
     */
    public final void setPlayingState(boolean playing) {
        isPlaying = playing;
        Drawable playableRes;
        if (playing) {
            playableRes = DrawableHelper.getDrawable(itemView.getContext(), DrawableRes.lp_messaging_ui_ic_voice_pause);

            playPauseButton.setContentDescription(FeatureFlags
                    .getAppContext()
                    .getString(ChatStringRes.lp_accessibility_audio_pause_button));

        } else {
            playableRes = DrawableHelper.getDrawable(itemView.getContext(), DrawableRes.lp_messaging_ui_ic_voice_play);

            playPauseButton.setContentDescription(FeatureFlags
                    .getAppContext()
                    .getString(ChatStringRes.lp_accessibility_audio_play_button));

            // progressAnimator is only created in onPlaybackStarted. Reaching here before any
            // playback started finds it still null.
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            progressBar.setProgress(0);
        }
        playPauseButton.setImageDrawable(playableRes);
    }

    public final void stopPlaying() {
        Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "stopPlaying: stop playing audio file");
        playbackManager.listeners.remove(this);
        playbackManager.stop();
        setPlayingState(false);
    }

    @Override
    public final void restoreState(Bundle bundle, ChatMessage config) {
        super.restoreState(bundle, config);
        animationHolder.loadState(bundle);
        // Falls back to the current fileRowId, so a bundle without the key keeps -1 or the value
        // from an earlier restore.
        fileRowId = bundle.getLong("EXTRA_FILE_ROW_ID", fileRowId);
        String localFileUrl = bundle.getString("EXTRA_LOCAL_URL", null);
        // With no local URL, neither the duration load nor the play click handler is set up here,
        // so the duration text and button keep whatever they had.
        if (!TextUtils.isEmpty(localFileUrl)) {
            VoicePlayer.loadDuration(localFileUrl, new VoiceDurationCallback(this));
            playPauseButton.setOnClickListener(new ConversationClickListener(this, localFileUrl, 4));
        }
        updateContentDescription();
    }

    @Override
    public final void reset() {
        Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "recycle: recycling AmsConsumerVoiceViewHolder");
        // Only while playing is the animator cancelled, the bar rewound and the listener entry
        // dropped. isPlaying is cleared in every case, but the button icon is not reset here.
        if (isPlaying) {
            progressAnimator.cancel();
            progressBar.setProgress(0);
            playbackManager.listeners.remove(this);
        }
        isPlaying = false;
    }

    @Override
    public final void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String you = context.getResources().getString(StringRes.lp_accessibility_you);
            String voice = context.getResources().getString(StringRes.lp_accessibility_voice);
            String resend = context.getResources().getString(StringRes.lp_accessibility_resend) + " " + voice;
            errorIcon.setContentDescription(resend);
            // The bubble reads: you-label, comma, voice-label, colon, timestamp. The error icon
            // gets the resend label followed by the voice label.
            setBubbleDescription(you + ", " + voice + ": " + timestamp);
        }
    }

}
