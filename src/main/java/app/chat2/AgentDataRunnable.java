package app.chat2;

import callbacks.ChatActions;

import com.evdedex.messaging.model.AgentData;

/**
 * Hands the agent's details to the host callbacks on the main thread. kind 0: another agent took
 * the conversation; 1: the agent's details arrived.
 */
public final class AgentDataRunnable implements Runnable {
    public final ChatDispatcher dispatcher;
    public final AgentData data;
    public final int kind;

    public AgentDataRunnable(ChatDispatcher dispatcher, AgentData data, int kind) {
        this.dispatcher = dispatcher;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatActions host = (ChatActions) dispatcher.owner;
        if (kind == 0) {
            host.onAgentChanged(data);
        } else {
            host.onAgentDetailsReceived(data);
        }
    }
}
