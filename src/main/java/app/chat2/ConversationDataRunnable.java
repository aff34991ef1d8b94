package app.chat2;

import callbacks.ChatActions;

import com.evdedex.api.sdk.LPConversationData;

/**
 * Hands conversation data to the host callbacks on the main thread. kind 0: a conversation
 * started; 1: the conversation changed (for example, it was resolved).
 */
public final class ConversationDataRunnable implements Runnable {
    public final ChatDispatcher dispatcher;
    public final LPConversationData data;
    public final int kind;

    public ConversationDataRunnable(ChatDispatcher dispatcher, LPConversationData data, int kind) {
        this.dispatcher = dispatcher;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatActions host = (ChatActions) dispatcher.owner;
        if (kind == 0) {
            host.onConversationDataReceived(data);
        } else {
            host.onConversationDataChanged(data);
        }
    }
}
