package app.chat2;

import callbacks.ChatActions;

/**
 * Hands a true/false chat change to the host callbacks on the main thread. kind: 0 offline hours,
 * 1 connection, 2 agent typing.
 */
public final class FlagRunnable implements Runnable {
    public final ChatDispatcher dispatcher;
    public final boolean flag;
    public final int kind;

    public FlagRunnable(ChatDispatcher dispatcher, boolean flag, int kind) {
        this.dispatcher = dispatcher;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatActions host = (ChatActions) dispatcher.owner;
        switch (kind) {
            case 0:
                host.onOfflineHoursChanged(flag);
                break;
            case 1:
                host.onConnectionStateChanged(flag);
                break;
            default:
                host.onAgentTypingChanged(flag);
                break;
        }
    }
}
