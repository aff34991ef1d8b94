package chat.ams.view;

import android.view.View;

import viewholder.MessageViewHolder;

public class StructuredViewHolder extends MessageViewHolder {
    public StructuredViewHolder(View itemView) {
        super(itemView);
    }
}
