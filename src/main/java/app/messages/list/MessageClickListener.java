/*
 * Click handler for file and image messages in the list: type 0 serves a ConsumerFileViewHolder
 * and any other type an ImageMessageViewHolder. Nothing happens without a conversation callback on
 * the adapter or without a chat message on the row. In selection mode a click toggles selection
 * through the adapter's itemListener. Otherwise, if the brand is connected or the file has a local
 * URL, the dialog store looks up the dialog and a FileActionCallback of the same type opens the
 * attachment. When neither holds, the holder shows its placeholder.
 */
package app.messages.list;

import android.text.TextUtils;
import android.view.View;

import ams.core.AttachmentInfo;
import ams.core.ChatMessage;
import ams.core.FullMessageRow;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import chat.ams.view.ConsumerFileViewHolder;
import chat.ams.view.ImageMessageViewHolder;
import holders.ViewHolderHost;
import logging.Logger;
import messagingui.R;

public final class MessageClickListener implements View.OnClickListener {

    public final int type;
    public final MessagesAsListAdapter holder;
    public final FullMessageRow message;
    /**
     * Must be a ConsumerFileViewHolder for type 0 and an ImageMessageViewHolder otherwise, because
     * onClick casts it by type.
     */
    public final ViewHolderHost actionHandler;
    /**
     * Its rowId, narrowed to int, identifies the item when selecting.
     */
    public final ChatMessage conversation;

    public MessageClickListener(MessagesAsListAdapter holder, FullMessageRow message,
                                ViewHolderHost actionHandler, ChatMessage conversation, int type) {
        this.type = type;
        this.holder = holder;
        this.message = message;
        this.actionHandler = actionHandler;
        this.conversation = conversation;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MessagesAsListAdapter adapter = holder;
                FullMessageRow message = this.message;
                ConsumerFileViewHolder fileViewHolder = (ConsumerFileViewHolder) actionHandler;
                ChatMessage conversation = this.conversation;
                if (adapter.conversationCallback != null) {
                    ChatMessage messagingChatMessage = message.messagingChatMessage;
                    if (messagingChatMessage != null) {
                        // messageText holds the message's dialogId; it is both the lookup key and
                        // the fallback id given to FileActionCallback.
                        String messageText = messagingChatMessage.dialogId;
                        AttachmentInfo fileMessage = message.fileMessage;
                        // Selection mode is checked first, so while selecting, a click never opens
                        // a file.
                        if (adapter.itemListener.isSelectionMode()) {
                            fileViewHolder.updateSelection(adapter.itemListener.onItemClick((int) conversation.rowId, fileViewHolder, fileMessage));
                        } else if (view.getId() == R.id.lpui_message_image) {
                            if (fileMessage == null) {
                                Logger.instance.debug("MessagesAsListAdapter", "file message is null, cannot download or open file");
                                return;
                            } else if (((AppContext) ChatDispatcher.getInstance().owner).clientSettings.isConnected(adapter.brandId) || !TextUtils.isEmpty(fileMessage.localUrl)) {
                                ((AppContext) ChatDispatcher.getInstance().owner).dialogStore
                                        .findDialog(messageText, new FileActionCallback(adapter, messageText, fileMessage, messagingChatMessage, 0));
                                return;
                            } else {
                                fileViewHolder.attachmentState.show();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                MessagesAsListAdapter adapter2 = holder;
                FullMessageRow message2 = this.message;
                ImageMessageViewHolder imageViewHolder = (ImageMessageViewHolder) actionHandler;
                ChatMessage conversation2 = this.conversation;
                if (adapter2.conversationCallback != null) {
                    ChatMessage messagingChatMessage2 = message2.messagingChatMessage;
                    if (messagingChatMessage2 != null) {
                        String messageText2 = messagingChatMessage2.dialogId;
                        AttachmentInfo fileMessage2 = message2.fileMessage;
                        // Image rows follow the same order as file rows, selection first and then
                        // the null, connection and local URL checks, but react to any view this
                        // listener is set on.
                        if (adapter2.itemListener.isSelectionMode()) {
                            imageViewHolder.updateSelection(adapter2.itemListener.onItemClick((int) conversation2.rowId, imageViewHolder, fileMessage2));
                        } else if (fileMessage2 == null) {
                            Logger.instance.debug("MessagesAsListAdapter", "file message is null, cannot download or open file");
                        } else if (((AppContext) ChatDispatcher.getInstance().owner).clientSettings.isConnected(adapter2.brandId) || !TextUtils.isEmpty(fileMessage2.localUrl)) {
                            ((AppContext) ChatDispatcher.getInstance().owner).dialogStore
                                    .findDialog(messageText2, new FileActionCallback(adapter2, messageText2, fileMessage2, messagingChatMessage2, 1));
                        } else {
                            imageViewHolder.placeholderToggler.show();
                        }
                    }
                }
        }
    }
}
