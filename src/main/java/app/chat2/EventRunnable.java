package app.chat2;

import callbacks.ChatActions;

/**
 * Hands one argument-less chat event to the host callbacks (the dispatcher's owner) on the main
 * thread. kind: 0 agent avatar tapped, 1 marked normal, 2 marked urgent, 3 feedback shown, 4
 * feedback dismissed, 5 feedback skipped, 6 chat screen opened, 7 chat screen closed.
 */
public final class EventRunnable implements Runnable {
    public final ChatDispatcher dispatcher;
    public final int kind;

    public EventRunnable(ChatDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatActions host = (ChatActions) dispatcher.owner;
        switch (kind) {
            case 0:
                host.onAgentAvatarClicked();
                break;
            case 1:
                host.onMarkedNormal();
                break;
            case 2:
                host.onMarkedUrgent();
                break;
            case 3:
                host.onFeedbackShown();
                break;
            case 4:
                host.onFeedbackDismissed();
                break;
            case 5:
                host.onFeedbackSkipped();
                break;
            case 6:
                host.onChatScreenOpened();
                break;
            default:
                host.onChatScreenClosed();
                break;
        }
    }
}
