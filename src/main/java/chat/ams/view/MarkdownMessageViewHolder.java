/*
 * Renders an agent message as markdown. displayText finds the hyperlinks in the text, builds a
 * styled span using the configured link color, and installs a LinkClickHandler bound to
 * chatCallback. The raw text and the link list are kept so getTextToCopy and
 * updateContentDescription can use them later.
 */
package chat.ams.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import compat.ColorUtils;
import config.ViewFinder;
import links.LinkClickHandler;
import markdown.DrawableUtils;
import res.BoolRes;
import res.ColorRes;
import res.PluralRes;
import res.StringRes;
import viewutils.LinkUtils;

import java.util.ArrayList;
import java.util.List;

public final class MarkdownMessageViewHolder extends AgentBubbleViewHolder {
    public MarkdownMessageViewHolder(View itemView) {
        super(itemView);
    }

    public String messageText = "";

    /**
     * Holds the result of DrawableUtils.findHyperlinks, cast to ArrayList. Its size drives the
     * link count in the accessibility text.
     */
    public ArrayList hyperlinks = new ArrayList<>();

    @Override
    public final void displayText(String text, boolean isInvitation) {
        super.displayText(text, true);
        // A null text keeps the previous messageText, link list and view content.
        if (text != null) {
            messageText = text;
            List links = DrawableUtils.findHyperlinks(text);
            hyperlinks = (ArrayList) links;
            SpannableStringBuilder markdown =
                    DrawableUtils.renderMarkdown(text, links, ColorUtils.getColor(messageTextView.getContext(), ColorRes.agent_bubble_message_markdown_hyperlink_text_color));
            messageTextView.setMovementMethod(new LinkClickHandler(chatCallback));
            messageTextView.setText(markdown);
            LinkUtils.refresh(messageTextView);
        }
    }

    @Override
    public final String getTextToCopy() {
        // When this flag is set, copying defers to the base class. Otherwise the raw markdown
        // source is copied.
        if (ViewFinder.getBool(BoolRes.lp_markdown_hyperlink_copy_text_only)) {
            return super.getTextToCopy();
        }
        return messageText;
    }

    @Override
    public final void updateContentDescription() {
        Context context = getContext();
        String agentLabel = context.getResources().getString(StringRes.lp_accessibility_agent);
        // The size is passed twice: once to pick the plural form and once as the format argument.
        // Two links therefore give the plural string with 2 filled in.
        String linksLabel = getContext().getResources().getQuantityString(PluralRes.lp_accessibility_links, hyperlinks.size(), hyperlinks.size());
        String receivedLabel = getReceivedLabel();
        messageTextView.setContentDescription(new StringBuilder().append(messageTextView.getText()).append(", ").append(linksLabel).append(", ").append(receivedLabel).append(' ').append(timestamp).toString());
        String agentNick = TextUtils.isEmpty(agentName) ?
                "" : agentName;

        setBubbleDescription(new StringBuilder().append(agentLabel).append(' ').append(agentNick).append(" : ").append(messageTextView.getText()).append(", ").append(linksLabel).append(' ').append(receivedLabel).append(' ').append(timestamp).toString());
    }

}
