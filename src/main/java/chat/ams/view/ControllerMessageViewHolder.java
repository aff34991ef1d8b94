/*
 * Shows controller messages in their own text color and decides how the links in them become
 * clickable. Markdown text is turned into spans with a link color and LinkMovementMethod. Other
 * text goes through the superclass display and gets a LinkClickHandler only when
 * ReportListener.isUrl accepts it. The content description is taken from whatever text the view
 * shows.
 */
package chat.ams.view;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import fa.ColorRes;
import detection.MarkdownDetector;
import viewholder.MessageViewHolder;
import links.LinkClickHandler;
import r0.d1_2;
import style.Encryptor;
import markdown.DrawableUtils;
import emoji.ReportListener;

/**
 * The {@link ControllerMessageViewHolder} serves as the view holder for handling controlable messages.
 */

public final class ControllerMessageViewHolder extends MessageViewHolder {

    /**
     * Instantiates a new AMS controllable message view holder
     *
     * @param itemView View which attached to message recycler view
     */
    public ControllerMessageViewHolder(View itemView) {
        super(itemView);
        Encryptor.setTextColorRes(textView, ColorRes.conversation_controller_message_text_color);
    }

    @Override
    public final void displayText(String text) {
        boolean isMarkdown = MarkdownDetector.isMarkdown(text);
        // The markdown links react to taps only because the movement method is set here; spans
        // alone do not handle clicks.
        if (isMarkdown) {
            int markdownHyperLinkTextColor = f0.h_2.b(getContext(), ColorRes.controller_message_markdown_hyperlink_text_color);
            SpannableStringBuilder markdownSpans = DrawableUtils.buildSpannable(text, DrawableUtils.findLinks(text), markdownHyperLinkTextColor);
            textView.setText(markdownSpans);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            d1_2.f(textView);
        } else {
            super.displayText(text);
            if (ReportListener.isUrl(text)) {
                // This handler is built with a null callback, unlike the structured content row,
                // which passes its chatCallback.
                LinkClickHandler handler = new LinkClickHandler(null);
                textView.setMovementMethod(handler);
            }
        }
    }

    @Override
    public final void updateContentDescription() {
        setContentDescription(textView.getText().toString());
    }
}
