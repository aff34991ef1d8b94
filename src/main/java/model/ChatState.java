package model;

/**
 * Whether a participant is typing (COMPOSING) in a conversation.
 */
public enum ChatState {
    ACTIVE,
    COMPOSING,
    PAUSE,
    INACTIVE,
    GONE
}
