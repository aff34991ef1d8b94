package app.chat2;

import callbacks.ChatActions;

/**
 * Hands the unread badge of a brand (value) and its count to the host callbacks on the main
 * thread.
 */
public final class MessageCountRunnable implements Runnable {
    public final ChatDispatcher dispatcher;
    public final String value;
    public final int count;
    public final int kind;

    public MessageCountRunnable(ChatDispatcher dispatcher, String value, int count, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ChatActions) dispatcher.owner).onBadgeUpdated(value, count);
    }
}
