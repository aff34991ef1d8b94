package app.chat2;

import callbacks.ChatActions;

/**
 * Tells the host callbacks about the conversation screen's own steps on the main thread. kind 2:
 * the conversation screen closed; any other kind: the feedback (CSAT) screen was dismissed.
 */
public final class ShowDialog implements Runnable {
    public final ChatDispatcher dispatcher;
    public final int kind;

    public ShowDialog(ChatDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatActions host = (ChatActions) dispatcher.owner;
        if (kind == 2) {
            host.onChatScreenClosed();
        } else {
            host.onFeedbackDismissed();
        }
    }
}
