/*
 * Row for the agent typing indicator; the constructor starts it with the indicator, text and
 * bubble all hidden.
 */
package chat.ams.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import fa.IdRes;

/**
 * Holds the typing indicator info.
 */
public final class TypingIndicatorViewHolder extends StructuredViewHolder {

    public ImageView typingIndicator;

    public TypingIndicatorViewHolder(View itemView) {
        super(itemView);
        typingIndicator = (ImageView) itemView.findViewById(IdRes.lpui_agent_is_typing_animated_indicator);
        typingIndicator.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        bubbleContainer.setVisibility(View.GONE);
    }

    @Override
    public final void displayText(String text, boolean hasLink) {
        // Always passes true for hasLink, whatever the caller gave, then hides the indicator and
        // stops its animation.
        super.displayText(text, true);
        typingIndicator.setVisibility(View.GONE);
        ((AnimationDrawable) typingIndicator.getDrawable()).stop();
    }

    @Override
    public final void clearContent() {
        // The indicator's drawable must be an AnimationDrawable, or the cast before stop throws.
        typingIndicator.setVisibility(View.GONE);
        ((AnimationDrawable) typingIndicator.getDrawable()).stop();
    }
}
