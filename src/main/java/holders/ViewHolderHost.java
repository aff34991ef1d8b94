package holders;

import android.view.View;

import viewholder.ChatViewHolder;

public class ViewHolderHost extends ChatViewHolder implements SelectableViewHolder {
    public ViewHolderHost(View itemView) {
        super(itemView);
    }
}
