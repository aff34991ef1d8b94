package app.push;

/**
 * Told each time a push message response is handled.
 */
public interface AgentMessageViewHolder {
    void onMessage();
}
