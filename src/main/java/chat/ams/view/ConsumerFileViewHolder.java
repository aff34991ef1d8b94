/*
 * Shows a file or photo the consumer sent, with an optional caption, an image and a spoken
 * description. The constructor keeps the message type in documentType and builds attachmentState.
 * restoreState fills attachmentState from the saved Bundle, then picks the image: a file-type
 * thumbnail when one is supported, otherwise a preview or local file loaded into messageImage.
 * setFileTypeIcon runs before that step because it sets the hasThumbnail and thumbnailRes values
 * the step reads. reset detaches click listeners and clears the image.
 */
package chat.ams.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.File;

import ams.core.MessageType;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import files.FileSharingType;
import logging.Logger;
import ams.core.ChatMessage;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;
import platform.App;

/**
 * View holder for a file or photo sent by the consumer.
 */
public final class ConsumerFileViewHolder extends ConsumerBubbleViewHolder {
    private static final String LOG_TAG = "AmsConsumerFileViewHolder";

    public ImageView messageImage;
    public ImageView statusImage;

    /**
     * Built as a ViewVisibilityToggler in the constructor; its fileRowId, fileType, previewUrl and
     * localUrl feed the send error lookup and the restore path.
     */
    public DownloadableFileProcessor attachmentState;
    public RelativeLayout viewHolderContainer;
    /**
     * Picks file or photo wording in the description: CONSUMER_DOCUMENT means file, anything else
     * photo.
     */
    public MessageType documentType;

    /**
     * Drawable shown instead of a loaded image; 0 until setFileTypeIcon assigns it.
     */
    public int thumbnailRes;
    public boolean hasThumbnail;

    public ConsumerFileViewHolder(View itemView, MessageType eventType) {
        super(itemView, eventType);
        messageImage = itemView.findViewById(IdRes.lpui_message_image);
        statusImage = itemView.findViewById(IdRes.lpui_message_status_image);
        viewHolderContainer=itemView.findViewById(IdRes.lpui_consumer_view_holder);
        documentType=eventType;

        attachmentState = new ViewVisibilityToggler(this, itemView, eventType, 1);
    }

    @Override
    public int getSendErrorRes(ChatMessage config, MessageType type) {
        // The dispatcher's owner is cast to AppContext, so any other owner type throws
        // ClassCastException.
        return ((AppContext) ChatDispatcher.getInstance().owner).resolveSendError(
                config.eventId, config.dialogId,
                attachmentState.fileRowId, type);
    }

    @Override
    public void bindMessage(String text, boolean fromTag) {
        // fromTag is ignored and true is always passed up.
        super.bindMessage(text, true);
        // An empty caption hides the text view, leaving only the file image.
        if (TextUtils.isEmpty(text)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setFileTypeIcon(String fileType) {
        // fileType must be non-null because toLowerCase is called on it; restoreState calls this
        // only with non-empty values.
        FileSharingType type = FileSharingType.fromName(fileType.toLowerCase());
        if (App.isThumbnailSupported(type)) {
            hasThumbnail = true;
        } else {
            // Unsupported types return early and leave thumbnailRes unchanged, so the image step
            // loads the file instead.
            hasThumbnail = false;
            return;
        }

        // Depends on the declaration order of FileSharingType: ordinals 0 to 3 map to the pdf, docx, pptx
        // and xlsx thumbnails, so reordering the enum changes the icons.
        switch (type.ordinal()) {
            case 0:
                thumbnailRes = DrawableRes.lp_pdf_thumbnail;
                break;
            case 1:
                thumbnailRes = DrawableRes.lp_docx_thumbnail;
                break;
            case 2:
                thumbnailRes = DrawableRes.lp_pptx_thumbnail;
                break;
            case 3:
                thumbnailRes = DrawableRes.lp_xlsx_thumbnail;
                break;
            default:
                thumbnailRes = DrawableRes.lp_messaging_ui_icon_image_broken;
                break;
        }
    }

    public void loadFileImage(Uri previewUrl) {
        try {
            Resources resources = statusImage.getContext().getResources();
            Resources.Theme theme = statusImage.getContext().getTheme();
            VectorDrawableCompat drawable = VectorDrawableCompat.create(resources,
                    DrawableRes.lpmessaging_ui_image_light_large, theme);


            // A type whose thumbnail drawable is set skips file loading entirely.
            if (hasThumbnail && thumbnailRes != 0) {
                messageImage.setImageResource(thumbnailRes);
            } else {
                itemView.getContext();
                // Uri.getPath can return null, and new File with a null path throws; like every
                // error in this block, that is caught below and only logged.
                fj.h0_2 request = fj.b0_2.e().g(new File(previewUrl.getPath()));
                request.c(DrawableRes.lp_messaging_ui_icon_image_broken);
                if (!request.e) {
                    // This exception is caught by the surrounding catch and logged, leaving
                    // messageImage as it was.
                    throw new IllegalStateException("Already explicitly declared as no placeholder.");
                }
                request.i = drawable;
                request.a();
                request.d = true;
                request.e(messageImage, null);
            }
        } catch (Exception e) {
            Logger.DEFAULT.logError(LOG_TAG, 275, "Failed to set message image: ", e);
        }
    }

    @Override
    public void restoreState(Bundle inState, ChatMessage config) {
        super.restoreState(inState, config);
        // The attachment fields must be loaded before the checks below read them.
        attachmentState.loadFromBundle(inState);
        Logger.DEFAULT.logDebug(LOG_TAG, "File type: " + attachmentState.fileType);
        if (!TextUtils.isEmpty(attachmentState.fileType))
            setFileTypeIcon(attachmentState.fileType);
        // A preview URL wins over a local URL; with neither, no image is set here.
        if (!TextUtils.isEmpty(attachmentState.previewUrl)) {
            loadFileImage(Uri.parse(attachmentState.previewUrl));
        } else if (!TextUtils.isEmpty(attachmentState.localUrl)) {
            Uri localUri = Uri.parse(attachmentState.localUrl);

            // Same thumbnail check as loadFileImage, but the local path is loaded outside any try,
            // so an error here propagates to the caller.
            if (hasThumbnail && thumbnailRes != 0) {
                messageImage.setImageResource(thumbnailRes);
            } else {
                Logger.DEFAULT.logDebug(LOG_TAG, "At setMessageImageNoPlaceholder: " +
                        hasThumbnail + " " + thumbnailRes);
                itemView.getContext();
                fj.h0_2 request = fj.b0_2.e().g(new File(localUri.getPath()));
                request.c(DrawableRes.lp_messaging_ui_icon_image_broken);
                request.h();
                request.a();
                request.d = true;
                request.e(messageImage, null);
            }
        }
    }

    @Override
    public void reset() {
        // Listeners are removed from both the image and its container, so taps on a reused holder
        // do not reach handlers set for an earlier message.
        if (messageImage != null) {
            messageImage.setOnClickListener(null);
        }
        if (viewHolderContainer != null) {
            viewHolderContainer.setOnClickListener(null);
        }

        if (messageImage != null) {
            messageImage.setOnLongClickListener(null);
        }
        if (viewHolderContainer != null) {
            viewHolderContainer.setOnLongClickListener(null);
        }
        messageImage.setImageDrawable(null);
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String you = context.getResources().getString(StringRes.lp_accessibility_you);
            String file = "";
            if (documentType==MessageType.CONSUMER_DOCUMENT) {
                file = context.getResources().getString(StringRes.lp_accessibility_file);
            } else {
                file = context.getResources().getString(StringRes.lp_accessibility_photo);
            }
            String resend = context.getResources().getString(StringRes.lp_accessibility_resend)
                    + " " + file;
            String status = getStatusDescription();

            // Reads you label, file or photo label, colon, caption, timestamp and status. The
            // image gets the file or photo label, and the error icon gets the resend label
            // followed by it.
            setDescription(you + ", " + file + ": " + messageView.getText().toString()
                    + ", " + timestamp + " " + status);
            messageImage.setContentDescription(file);
            errorIcon.setContentDescription(resend);
        }
    }
}
