/*
 * Shows a brand message bubble with a fixed brand logo as its avatar; all styling is applied once
 * in the constructor rather than on bind.
 */
package chat.ams.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import events.ItemEventListener;
import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;
import style.Encryptor;
import viewholder.MessageViewHolder;

public final class BrandBubbleViewHolder extends MessageViewHolder {
    public ImageView avatarView;
    /**
     * Stored from the constructor argument; nothing in this class reads it.
     */
    public ItemEventListener chatCallback;



    public BrandBubbleViewHolder(View itemView, ItemEventListener itemEventListener) {
        super(itemView);
        this.chatCallback = itemEventListener;
        avatarView = itemView.findViewById(IdRes.lpui_brand_bubbleAvatar);
        // Stroke, text, timestamp and link colors come from the brand_bubble resources and are set
        // once per holder.
        Encryptor.setStroke(messageView, ColorRes.brand_bubble_stroke_color,
                DimenRes.brand_bubble_stroke_width);
        Encryptor.setBackgroundColor(this.messageView, ColorRes.brand_bubble_background_color);
        Encryptor.setTextColor(this.messageView, ColorRes.brand_bubble_message_text_color);
        Encryptor.setTextColor(this.timestampView, ColorRes.brand_bubble_timestamp_text_color);
        Encryptor.setLinkColor(this.messageView, ColorRes.brand_bubble_message_link_text_color);
        avatarView.setImageResource(
                DrawableRes.lp_messaging_ui_brand_logo);
    }

    @Override
    public void updateContentDescription() {
        // The received label is always included, with no outgoing check and no sender name: agent
        // label, colon, text, comma, received label, timestamp. Nothing is set when there is no
        // context.
        Context context = getContext();
        if (context != null) {
            String accessibilityAgent = context.getResources().getString(
                    StringRes.lp_accessibility_agent);
            String received = context.getResources().getString(
                    StringRes.lp_accessibility_received);
            StringBuilder contentDescription = new StringBuilder()
                    .append(accessibilityAgent).append(": ")
                    .append(messageView.getText().toString())
                    .append(", ").append(received).append(" ")
                    .append(timestamp);
            setDescription(contentDescription.toString());
        }
    }
}
