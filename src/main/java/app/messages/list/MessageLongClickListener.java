/*
 * Long-click handler for file and image rows: type 0 casts the holder to ConsumerFileViewHolder,
 * any other type to ImageMessageViewHolder. The adapter's itemListener gets the message's rowId
 * narrowed to int, the holder and the file info. The holder's handleLongClick turns that answer
 * into the boolean returned to Android, where true means the long click was consumed.
 */
package app.messages.list;

import android.view.View;

import ams.core.AttachmentInfo;
import ams.core.ChatMessage;
import ams.core.FullMessageRow;
import chat.ams.view.ConsumerFileViewHolder;
import chat.ams.view.ImageMessageViewHolder;
import holders.SelectableViewHolder;
import holders.ViewHolderHost;

import java.util.Objects;

public final class MessageLongClickListener
        implements View.OnLongClickListener {

    public final int type;
    public final MessagesAsListAdapter holder;
    public final FullMessageRow message;
    public final ViewHolderHost actionHandler;

    public MessageLongClickListener(MessagesAsListAdapter adapter, FullMessageRow message, ViewHolderHost actionHandler, int type) {
        this.type = type;
        holder = adapter;
        this.message = message;
        this.actionHandler = actionHandler;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (type) {
            case 0:
                MessagesAsListAdapter adapter = holder;
                FullMessageRow message = this.message;
                SelectableViewHolder viewHolder = (ConsumerFileViewHolder) actionHandler;
                Objects.requireNonNull(adapter);
                AttachmentInfo fileMessage = message.fileMessage;
                return viewHolder.handleLongClick(adapter.itemListener.onItemLongClick((int) message.messagingChatMessage.rowId, viewHolder, fileMessage));
            default:
                MessagesAsListAdapter adapter2 = holder;
                FullMessageRow message2 = this.message;
                SelectableViewHolder viewHolder2 = (ImageMessageViewHolder) actionHandler;
                Objects.requireNonNull(adapter2);
                AttachmentInfo fileMessage2 = message2.fileMessage;
                ChatMessage conversation = message2.messagingChatMessage;
                // An image row without a chat message returns false, so the long click is left
                // unconsumed and itemListener is not called.
                if (conversation == null) {
                    return false;
                }
                return viewHolder2.handleLongClick(adapter2.itemListener.onItemLongClick((int) conversation.rowId, viewHolder2, fileMessage2));

        }
    }
}
