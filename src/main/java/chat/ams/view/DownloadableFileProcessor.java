/*
 * Drives the status icon of a file message row through its upload and download states.
 * loadFromBundle reads the row's saved extras and sends the stored LoadStatus to the download flow
 * when a local or full file exists. It uses the upload flow when a preview exists or the row is a
 * consumer document or voice message. Both flows map status ordinals either to the subclass's
 * showPreview or showProgress or to icon and animation changes on fileStatusView. On voice rows,
 * the play/pause button hides while a download icon shows and returns when the animation is
 * cleared.
 */
package chat.ams.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import logging.Logger;
import ams.core.MessageType;
import fa.AnimRes;
import fa.DrawableRes;
import fa.IdRes;
import app.attachment.LoadStatus;
import emoji.ReportListener;

/**
 * List of logic for the common downloadable documents and images processor
 * with that piece of code it will be possible to share the same code for different views
 * that contains common view data (for example - download icon)
 */
public abstract class DownloadableFileProcessor {

    private static final String TAG = "AmsDownloadableFileViewProcessor";

    public String localUrl;
    public String fileType;
    public String previewUrl;
    /**
     * Stays -1 until a bundle carries EXTRA_FILE_ROW_ID, because loadFromBundle passes the current
     * value as the default and a missing key keeps it.
     */
    public long fileRowId = -1L;
    public View rootView;
    public ImageView fileStatusView;
    /** The view that shows the transfer going on: the status image, turning while busy. */
    public View progressView;
    public MessageType fileKind;

    public DownloadableFileProcessor(View root, MessageType type) {
        rootView = root;
        fileStatusView = (ImageView) rootView.findViewById(IdRes.lpui_message_status_image);
        // progressView and fileStatusView are the same view, so a change made through one is seen
        // through the other.
        progressView = fileStatusView;
        fileKind = type;
        Logger.INSTANCE.debug(TAG, "" + fileStatusView.hashCode() + " ctor AmsConsumerFileViewHolder. holder hashcode: " + this.hashCode());
    }

    public final void loadFromBundle(Bundle bundle) {
        fileRowId = bundle.getLong("EXTRA_FILE_ROW_ID", fileRowId);
        localUrl = bundle.getString("EXTRA_LOCAL_URL", null);
        previewUrl = bundle.getString("EXTRA_PREVIEW", null);
        fileType = bundle.getString("EXTRA_FILE_TYPE", null);

        // -1 means no status was saved, and then nothing is applied. Any other value is an ordinal
        // into LoadStatus.values() and must be in range, or the lookup throws.
        int loadStatusId = bundle.getInt("EXTRA_LOAD_STATUS", -1);
        if (loadStatusId > -1) {
            boolean fullImageExists = bundle.getBoolean("EXTRA_FULL_IMAGE_EXISTS", false);
            LoadStatus status = LoadStatus.values()[loadStatusId];

            // Example of the choice of flow: an empty localUrl with no full image but a previewUrl
            // set goes to the upload flow. A row with neither a file nor a preview gets no status
            // unless it is a consumer document or voice message.
            if ((!TextUtils.isEmpty(localUrl) || fullImageExists)) {
                applyDownloadLoadStatus(status);
            } else {
                boolean previewExists = bundle.getBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", false);
                if ((!TextUtils.isEmpty(previewUrl) || previewExists) || (fileKind == MessageType.CONSUMER_DOCUMENT || fileKind == MessageType.CONSUMER_VOICE)){
                    applyUploadLoadStatus(status);
                }
            }
        }
    }

    public abstract void showPreview();

    public abstract void showProgress();

    public final void applyUploadLoadStatus(LoadStatus status) {
        Logger.INSTANCE.debug(TAG, fileStatusView.hashCode() + " applyLoadStatusForUploadFlow " + status);
        // Ordinals 0 and 7 show the download mark, 1 to 4 show progress and 5 shows the preview.
        // Ordinal 6 shows the error mark, or the voice download mark on voice rows, and any other
        // ordinal changes nothing.
        switch (status.ordinal()) {
            case 0:
            case 7: {
                // Only a ViewVisibilityToggler may reach ordinals 0 and 7, or this cast throws.
                // Its kind picks the owning row, and every branch returns, so control never falls
                // through into the progress case below.
                ViewVisibilityToggler toggler = (ViewVisibilityToggler) this;
                switch (toggler.kind) {
                    case 0:
                        ImageMessageViewHolder holder = (ImageMessageViewHolder) toggler.owner;
                        holder.placeholderToggler.clearAnimation();
                        holder.placeholderToggler.fileStatusView.setVisibility(View.VISIBLE);
                        holder.placeholderToggler.fileStatusView.setImageResource(DrawableRes.lpmessaging_ui_image_download);
                        return;
                    case 1:
                        ConsumerFileViewHolder consumerFileViewHolder = (ConsumerFileViewHolder) toggler.owner;
                        consumerFileViewHolder.attachmentState.clearAnimation();
                        consumerFileViewHolder.attachmentState.fileStatusView.setVisibility(View.VISIBLE);
                        consumerFileViewHolder.attachmentState.fileStatusView.setImageResource(DrawableRes.lpmessaging_ui_image_download);
                        return;
                    // Other kinds are voice rows: the play/pause button hides while the download
                    // icon shows, and tapping the status image starts a download with the row's
                    // local URL, row ids and remote URL.
                    default:
                        toggler.clearAnimation();
                        toggler.fileStatusView.setVisibility(View.VISIBLE);
                        VoiceMessageViewHolder voiceMessageViewHolder = (VoiceMessageViewHolder) toggler.owner;
                        voiceMessageViewHolder.playPauseButton.setVisibility(View.INVISIBLE);
                        toggler.fileStatusView.setImageResource(DrawableRes.lpmessaging_ui_voice_download);
                        voiceMessageViewHolder.statusImage.setOnClickListener(new VoiceDownloadClickListener(voiceMessageViewHolder, voiceMessageViewHolder.localUrl, voiceMessageViewHolder.sourceRowId, voiceMessageViewHolder.fileRowId, voiceMessageViewHolder.remoteUrl));
                        return;
                }
            }
            case 1:
            case 2:
            case 3:
            case 4:
                showProgress();
                break;
            case 5:
                showPreview();
                break;
            case 6:
                // clearAnimation makes a voice row's play/pause button visible, so the voice check
                // below must run after it to hide the button again behind the download icon.
                clearAnimation();
                fileStatusView.setVisibility(View.VISIBLE);
                fileStatusView.setImageResource(fileKind == MessageType.CONSUMER_VOICE ?
                        DrawableRes.lpmessaging_ui_voice_download : DrawableRes.lpmessaging_ui_image_error_download);
                if (fileKind == MessageType.CONSUMER_VOICE) {
                    rootView.findViewById(IdRes.lpui_voice_play_pause_button).setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    public final void applyDownloadLoadStatus(LoadStatus status) {
        Logger.INSTANCE.debug(TAG, fileStatusView.hashCode() + " applyLoadStatusForUploadFlow " + status);
        // The status view is hidden first. The preview and progress branches then decide what else
        // shows, and ordinal 6 only stops any animation, which leaves the icon hidden.
        fileStatusView.setVisibility(View.INVISIBLE);
        switch (status.ordinal()) {
            case 0:
            case 5:
                showPreview();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                showProgress();
                break;
            case 6:
                clearAnimation();
                break;
            default:
                break;
        }
    }

    public final void startFailedAnimation() {
        Logger.INSTANCE.debug(TAG, fileStatusView.hashCode() + " startFailedAnimation mFileStatusView.getAnimation() = " + fileStatusView.getAnimation());
        // The check keeps a running bounce from restarting when this is called again for the same
        // view.
        if (fileStatusView.getAnimation() == null) {
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(fileStatusView.getContext(), AnimRes.lpmessaging_ui__voice_right_left_bounce);
            fileStatusView.setImageResource(DrawableRes.lpmessaging_ui_voice_download);
            fileStatusView.startAnimation(hyperspaceJumpAnimation);
        }
    }

    public final void startProgressBar() {
        Logger.INSTANCE.debug(TAG, fileStatusView.hashCode() + " startProgressBar mFileStatusView.getAnimation() = " + fileStatusView.getAnimation());
        // Starts the animated progress image only if no animation is already set on the view.
        if (fileStatusView.getAnimation() == null) {
            ReportListener.setAnimatedImage(fileStatusView, DrawableRes.lpmessaging_ui_voice_progress_bar);
        }
    }

    public final void clearAnimation() {
        Logger.INSTANCE.debug(TAG, fileStatusView.hashCode() + " startProgressBar mFileStatusView.getAnimation() = " + fileStatusView.getAnimation());
        if (fileStatusView.getAnimation() != null) {
            fileStatusView.clearAnimation();
        }
        // Runs whether or not an animation was set, so a voice row always gets its play/pause
        // button back.
        if (fileKind == MessageType.CONSUMER_VOICE) {
            rootView.findViewById(IdRes.lpui_voice_play_pause_button).setVisibility(View.VISIBLE);
        }
    }

    public final void loadState(Bundle bundle) {
        loadFromBundle(bundle);
    }

    /** The transfer state of a row showing the file's preview (upload flow). */
    public final void updatePreviewState(LoadStatus status) {
        applyUploadLoadStatus(status);
    }

    /** The transfer state of a row showing the full local file (download flow). */
    public final void updateFullState(LoadStatus status) {
        applyDownloadLoadStatus(status);
    }

    public final void startProgressAnimation() {
        startProgressBar();
    }

    public final void stopProgressAnimation() {
        clearAnimation();
    }

    /** Shows the download mark again: the file is not here and cannot be fetched now. */
    public final void show() {
        // Passes NOT_STARTED through the upload flow; which icon results depends on that value's
        // ordinal in the switch there.
        applyUploadLoadStatus(LoadStatus.NOT_STARTED);
    }

    public final void showFailed() {
        startFailedAnimation();
    }
}
