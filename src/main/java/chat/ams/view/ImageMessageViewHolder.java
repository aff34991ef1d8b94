/*
 * Shows an agent's image or file message. The constructor finds the image and status views and
 * creates a kind-0 ViewVisibilityToggler, stored as placeholderToggler. restoreState loads the
 * saved bundle into that toggler and then chooses a URI to load. displayImageFile and
 * displayImageNoPlaceholder both build an ImageLoader request that targets messageImageView.
 * updateContentDescription rebuilds the accessibility text from the sender type, agent name,
 * caption and timestamp.
 */
package chat.ams.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import ams.core.MessageType;
import images.ImageLoader;
import images.ImageRequest;
import logging.Logger;
import ams.core.ChatMessage;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;
import vector.ResourceDrawables;

import java.io.File;

public final class ImageMessageViewHolder extends AgentBubbleViewHolder {
    public ImageView messageImageView;
    /**
     * Used only when hasLocalImage is true. Zero means there is no fixed resource, so
     * displayImageFile goes on to load the file.
     */
    public int defaultImageRes;
    public boolean hasLocalImage;
    public ImageView statusImageView;
    public MessageType senderType;
    public ViewVisibilityToggler placeholderToggler;

    public ImageMessageViewHolder(View container, MessageType type) {
        super(container);
        senderType = type;
        messageImageView = container.findViewById(IdRes.lpui_message_image);
        statusImageView = container.findViewById(IdRes.lpui_message_status_image);
        // With kind 0, the toggler reaches this holder's placeholderToggler when showing or hiding
        // progress, and that field is this same object.
        placeholderToggler = new ViewVisibilityToggler(this, container, type, 0);
    }

    @Override
    public final void displayText(String text, boolean isInvitation) {
        // isInvitation is always passed up as true. The caption view is then hidden for null or
        // empty text, so an image with no caption shows no blank text row.
        super.displayText(text, true);
        if (TextUtils.isEmpty(text)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    public final void displayImageFile(Uri uri) {
        Resources res = statusImageView.getContext().getResources();
        Resources.Theme theme = statusImageView.getContext().getTheme();
        final ResourceDrawables placeholder = ResourceDrawables.getDrawable(res, DrawableRes.lpmessaging_ui_image_light_large, theme);
        // The fixed resource is shown, and no file is loaded, only when there is a local image and
        // defaultImageRes is nonzero. Any other case loads the file.
        if (hasLocalImage) {
            if (defaultImageRes != 0) {
                messageImageView.setImageResource(defaultImageRes);
                return;
            }
        }
        itemView.getContext();

        ImageRequest req = ImageLoader.getInstance().load(new File(uri.getPath()));
        req.placeholder(DrawableRes.lp_messaging_ui_icon_image_broken);
        // Throws if the request already refuses placeholders. Because of this check,
        // placeholderDrawable below is only set on a request that accepts one.
        if (!req.placeholderAllowed) {
            throw new IllegalStateException("Already explicitly declared as no placeholder.");
        }
        req.placeholderDrawable = placeholder;
        req.applyTransform();
        req.fadeIn = true;

        req.into(messageImageView, null);
    }

    public final void displayImageNoPlaceholder(Uri uri) {
        Logger.INSTANCE.debug("AmsAgentFileViewHolder", statusImageView.hashCode() + " setMessageImageNoPlaceholder: displaying imageUri: " + uri.getPath());
        itemView.getContext();

        ImageRequest req = ImageLoader.getInstance().load(new File(uri.getPath()));
        req.placeholder(DrawableRes.lp_messaging_ui_icon_image_broken);
        // Same request chain as displayImageFile, except the placeholder is switched off right
        // after the broken-image resource is set.
        req.disablePlaceholder();
        req.applyTransform();
        req.fadeIn = true;

        req.into(messageImageView, null);
    }

    @Override
    public final void restoreState(Bundle state, ChatMessage config) {
        super.restoreState(state, config);
        placeholderToggler.loadState(state);

        // loadState must run first because both URLs come from the restored bundle. A preview URL
        // wins. The local URL is used only when there is no preview and hasLocalImage is false.
        // With neither URL, the image view is left unchanged.
        if (!TextUtils.isEmpty(placeholderToggler.previewUrl)) {
            displayImageFile(Uri.parse(placeholderToggler.previewUrl));
        } else if (!TextUtils.isEmpty(placeholderToggler.localUrl)) {
            if (!hasLocalImage) {
                displayImageNoPlaceholder(Uri.parse(placeholderToggler.localUrl));
            }
        }

        updateContentDescription();
    }

    @Override
    public final void reset() {
        // Clearing the drawable and both listeners stops a recycled holder from showing the
        // previous message's image or reacting to its taps.
        messageImageView.setImageDrawable(null);
        View view = messageImageView;
        if (view != null) {
            view.setOnClickListener(null);
        }
        view = messageImageView;
        if (view != null) {
            view.setOnLongClickListener(null);
        }
    }

    @Override
    public final void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            final Resources res = context.getResources();
            final String senderName = res.getString(StringRes.lp_accessibility_agent);
            final String messageType;
            if (MessageType.AGENT_IMAGE == senderType) {
                messageType = res.getString(StringRes.lp_accessibility_photo);
            } else {
                messageType = res.getString(StringRes.lp_accessibility_file);
            }
            String agentNick = !TextUtils.isEmpty(agentName) ? agentName : "";
            // For a photo this gives: sender label, comma, agent name (empty when unset), space,
            // photo label, colon, caption, comma, timestamp. The image view itself only gets the
            // photo or file label.
            final String contentDescription = senderName + ", " +
                    agentNick + " " + messageType + ": " + messageTextView.getText().toString() + ", " + timestamp;


            setBubbleDescription(contentDescription);
            messageImageView.setContentDescription(messageType);

        }
    }

}
