/*
 * Binds a plain separator row: the text is hidden and only the line is tinted.
 */
package chat.ams.view;

import android.view.View;

import fa.ColorRes;
import fa.IdRes;
import viewholder.MessageViewHolder;
import style.Encryptor;

public final class SeparatorViewHolder extends MessageViewHolder {
    public View separatorLine;

    public SeparatorViewHolder(final View itemView) {
        super(itemView);
        separatorLine = itemView.findViewById(IdRes.lpui_dialog_separator_line);
        textView.setVisibility(View.GONE);
        Encryptor.setTintColorRes(separatorLine, ColorRes.conversation_separator_text_color);
    }

    /**
     * Sets no description, since the row shows no text.
     */
    @Override
    public final void updateContentDescription() {

    }

}
