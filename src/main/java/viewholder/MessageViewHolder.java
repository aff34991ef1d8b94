package viewholder;

import android.view.View;

import holders.ViewHolderHost;

public class MessageViewHolder extends ViewHolderHost {
    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
