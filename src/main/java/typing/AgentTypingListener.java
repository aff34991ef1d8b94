package typing;

/**
 * Shows or hides the agent's typing bubble in the conversation list (with the agent's avatar).
 */
public interface AgentTypingListener {
    void onAgentTyping(boolean typing, String avatarUrl);
}
