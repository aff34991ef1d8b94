/*
 * Shows the unread indicator with its own text and background colors and restores its text from
 * saved state.
 */
package chat.ams.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import fa.ColorRes;
import viewholder.MessageViewHolder;
import style.Encryptor;
import ams.core.ChatMessage;

/**
 * The {@link UnreadIndicatorViewHolder} serves as the view holder for handling system unread indicator message.
 */
public final class UnreadIndicatorViewHolder extends MessageViewHolder {

    public UnreadIndicatorViewHolder(final View itemView) {
        super(itemView);
        Encryptor.setTextColorRes(textView, ColorRes.unread_indicator_bubble_text_color);
        Encryptor.setBackgroundColorRes(textView, ColorRes.unread_indicator_bubble_background_color);
    }

    @Override
    public final void restoreState(final Bundle savedInstanceState, ChatMessage mDialogConfig) {
        // The superclass restore runs first, so the saved EXTRA_MESSAGE_TEXT can replace what it
        // shows; a missing or empty value keeps the current text.
        super.restoreState(savedInstanceState, mDialogConfig);
        final String messageText = savedInstanceState.getString("EXTRA_MESSAGE_TEXT", null);
        if (!TextUtils.isEmpty(messageText)) {
            displayText(messageText);
        }

        // Runs even when nothing was restored, so the description always follows the displayed
        // text.
        updateContentDescription();
    }

    @Override
    public final void updateContentDescription() {
        setContentDescription(textView.getText().toString());
    }
}
