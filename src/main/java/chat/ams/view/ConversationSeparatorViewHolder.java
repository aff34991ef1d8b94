/*
 * Binds the separator row between conversations: it finds the line view and gives the text and the
 * line's tint the same color resource, so both always match. Its accessibility description is the
 * text currently shown.
 */
package chat.ams.view;

import android.view.View;

import fa.ColorRes;
import fa.IdRes;
import viewholder.MessageViewHolder;
import style.Encryptor;

/**
 *  The {@link ConversationSeparatorViewHolder} class is responsible for handling separator item in the conversation.
 */
public final class ConversationSeparatorViewHolder extends MessageViewHolder {

    public View separatorLine;

    public ConversationSeparatorViewHolder(View itemVew) {
        super(itemVew);
        separatorLine = itemVew.findViewById(IdRes.lpui_conversation_separator_line);
        Encryptor.setTextColorRes(textView, ColorRes.conversation_separator_text_color);
        Encryptor.setTintColorRes(separatorLine, ColorRes.conversation_separator_text_color);
    }

    @Override
    public final void updateContentDescription() {
        setContentDescription(textView.getText().toString());
    }
}
