package chat.ams.view;

import android.view.View;

import fa.ColorRes;
import viewholder.MessageViewHolder;
import style.Encryptor;

/**
 * The {@link SystemMessageViewHolder} class is responsible for handling system message item in the conversation.
 */
public final class SystemMessageViewHolder extends MessageViewHolder {

    public SystemMessageViewHolder(final View itemView) {
        super(itemView);
        // Only the text color differs from the base holder.
        Encryptor.setTextColorRes(textView, ColorRes.system_bubble_text_color);
    }

    @Override
    public final void updateContentDescription() {
        // Mirrors the displayed text, so refresh it whenever the text changes.
        setContentDescription(textView.getText().toString());
    }
}
