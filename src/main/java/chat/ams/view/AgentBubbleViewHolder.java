/*
 * Shows an agent's text bubble with an avatar, styling, link handling and a spoken description.
 * The constructor puts in the default avatar and, when the base class found a message view, wires
 * click and long-click listeners. onViewBound then applies the agent colors through applyStyle,
 * which subclasses replace. displayText sets the hasLink flag that updateContentDescription later
 * reads, so a description built before the text is shown reflects whichever text was shown
 * earlier. chatCallback stays null until assigned, and until then requestAction does nothing.
 */
package chat.ams.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import actions.MessageLongClickListener;
import app.conversation.BubbleClickListener;
import config.ViewFinder;
import emoji.ReportListener;
import events.ItemEventListener;
import images.CircleCropTransform;
import links.LinkClickHandler;
import ams.core.ChatMessage;
import r0.d1_2;
import res.BoolRes;
import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;
import style.Encryptor;
import viewholder.MessageViewHolder;

public class AgentBubbleViewHolder extends MessageViewHolder {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until a caller assigns it; displayText hands it to LinkClickHandler and requestAction
     * skips its work while it is null.
     */
    public ItemEventListener chatCallback;
    public ImageView avatarView;

    /**
     * Set by displayText; decides whether the spoken description carries the link label.
     */
    public boolean hasLink;
    public String agentName;

    public AgentBubbleViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(IdRes.lpui_agent_bubbleAvatar);
        avatarView.setImageResource(DrawableRes.lp_messaging_ui_ic_agent_avatar);

        // Listeners are attached only when the base class found a message view; otherwise taps on
        // the bubble are not wired.
        if (this.messageView != null) {
            setActionListener(new BubbleClickListener(this, 3));
            MessageLongClickListener longClickListener = new MessageLongClickListener(this, 2);
            this.messageView.setOnLongClickListener(longClickListener);
        }
    }

    @Override
    public void onViewBound() {
        applyStyle();
    }

    public void applyStyle() {
        Encryptor.setStroke(this.messageView, ColorRes.agent_bubble_stroke_color,
                DimenRes.agent_bubble_stroke_width);
        Encryptor.setBackgroundColor(this.messageView, ColorRes.agent_bubble_background_color);
        Encryptor.setTextColor(this.messageView, ColorRes.agent_bubble_message_text_color);
        Encryptor.setTextColor(this.timestampView, ColorRes.agent_bubble_timestamp_text_color);
        Encryptor.setLinkColor(this.messageView, ColorRes.agent_bubble_message_link_text_color);
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String accessibilityAgent = context.getResources().getString(StringRes.lp_accessibility_agent);
            String received = getReceivedLabel();
            StringBuilder contentDescription = new StringBuilder()
                    .append(accessibilityAgent).append(" ")
                    .append(TextUtils.isEmpty(agentName) ? "" : agentName)
                    .append(": ").append(messageView.getText().toString());
            // With a link, the link label and received time are also set on messageView itself
            // through getBodyText, so the text view announces them too; without one only the row
            // description is set.
            if (hasLink) {
                String accessibilityLink = context.getResources().getString(StringRes.lp_accessibility_link);
                contentDescription.append(", ").append(accessibilityLink)
                        .append(", ").append(received).append(" ").append(timestamp);
                messageView.setContentDescription(getBodyText() + ", " + accessibilityLink
                        + ", " + received + " " + timestamp);
            } else {
                // The empty append keeps both separators, so a message without a link reads agent
                // label, name, colon, text, then ", , " before the received label and timestamp.
                contentDescription.append(", ").append("")
                        .append(", ").append(received).append(" ").append(timestamp);
            }

            setDescription(contentDescription.toString());
        }
    }

    @Override
    public void restoreState(Bundle inState, ChatMessage config) {
        super.restoreState(inState, config);

        // A missing key and a stored null both skip loading, keeping the default avatar set in the
        // constructor.
        String avatar = inState.getString("EXTRA_AGENT_AVATAR", null);
        if (avatar != null) {
            loadAvatar(avatar);
        }
    }

    public void loadAvatar(String url) {
        // An empty or null URL gets the default icon tinted with agent_avatar_icon_color by
        // multiplying.
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageResource(DrawableRes.lp_messaging_ui_ic_agent_avatar);
            avatarView.setColorFilter(
                    ContextCompat.getColor(itemView.getContext(), ColorRes.agent_avatar_icon_color),
                    PorterDuff.Mode.MULTIPLY);
        } else {
            // Clearing the filter drops any tint left from an earlier empty-URL call on this view.
            avatarView.setColorFilter(null);
            avatarView.setImageResource(DrawableRes.lp_messaging_ui_ic_agent_avatar);
            avatarView.getContext();
            fj.h0_2 request = fj.b0_2.e().h(url);
            request.h();
            request.k(new CircleCropTransform());
            request.e(avatarView, null);
        }
    }

    public void displayText(String text, boolean fromTag) {
        // Auto-linking is switched off before showMessage, and link taps are routed through a
        // LinkClickHandler built with the current chatCallback.
        messageView.setAutoLinkMask(0);
        messageView.setLinksClickable(true);
        messageView.setMovementMethod(new LinkClickHandler(chatCallback));
        showMessage(text);
        refreshSenderInfo();

        int accessibilityType = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        // Text with links stays important for accessibility so that its links can be activated.
        if (hasLinks(messageView)) {
            d1_2.f(messageView);
            hasLink = true;
        } else {
            hasLink = false;
            accessibilityType = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        }
        messageView.setImportantForAccessibility(accessibilityType);

        // Emoji enlarging runs only under the is_enable_enlarge_emojis flag. Exactly one emoji
        // takes the largest size and exactly two the next size. Any other count, zero included,
        // gets the regular size.
        if (ViewFinder.isFeatureEnabled(BoolRes.is_enable_enlarge_emojis)){
            int numOfEmojis = ReportListener.countEmojis(text);
            float textSize = 0;
            switch(numOfEmojis){
                case 1:
                    textSize = messageView.getContext().getResources().getDimension(DimenRes.xxxxlarge_text_size);
                    break;
                case 2:
                    textSize = messageView.getContext().getResources().getDimension(DimenRes.xxxlarge_text_size);
                    break;
                default:
                    textSize =  messageView.getContext().getResources().getDimension(DimenRes.regular_text_size);
                    break;
            }
            // The pixel dimension is cut to an int, so 40.5 px becomes 40.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) textSize);
        }
    }

    /**
     * Empty when there is no context or the message is outgoing; otherwise the received label from
     * resources.
     */
    public final String getReceivedLabel() {
        Context context = getContext();
        if (context == null) {
            return "";
        }

        return isOutgoing() ? "" :
                context.getResources().getString(StringRes.lp_accessibility_received);
    }

    /**
     * Does nothing when chatCallback is null or has no action; otherwise the action built for this
     * message goes to handleResult.
     */
    public final void requestAction() {
        ItemEventListener itemEventListener = chatCallback;
        if (itemEventListener != null && itemEventListener.hasAction()) {
            handleResult(itemEventListener.buildAction((int) messageId, this, null));
        }
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

}
