/*
 * When the list's window attaches, gives one ConversationCallback to the adapter in S0, to that
 * adapter's loader as updateHandler and to its brandConfig, so all three report to the same
 * conversation. A null adapter, loader or config is skipped. MessageWindowAttachListener calls
 * onWindowAttached directly through the list's W0 field after its own setup.
 */
package app.messages.list;

import android.view.ViewTreeObserver;

import app.conversation.ConversationCallback;
import brand.BrandConfig;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

public final class FileWindowAttachListener
        implements ViewTreeObserver.OnWindowAttachListener {
    public final ChatMessageListRecyclerView messageList;
    public final ConversationCallback callbacks;

    public FileWindowAttachListener(ChatMessageListRecyclerView messageList, ConversationCallback callbacks) {
        this.messageList = messageList;
        this.callbacks = callbacks;
    }

    @Override
    public void onWindowAttached() {
        MessagesAsListAdapter adapter = messageList.S0;
        if (adapter != null) {
            adapter.conversationCallback = callbacks;
            MessagesAsListLoader loader = adapter.messages;
            if (loader != null) {
                loader.updateHandler = callbacks;
            }
            BrandConfig brandConfig = adapter.brandConfig;
            if (brandConfig != null) {
                brandConfig.conversationCallback = callbacks;
            }
        }
    }

    /**
     * Nothing is undone on detach; the callbacks stay in place.
     */
    @Override
    public void onWindowDetached() {
    }
}
