package model;

/**
 * State of a conversation. Stored in the database by ordinal: keep this order.
 */
public enum ConversationState {
    CLOSE,
    LOCKED,
    OPEN,
    PENDING,
    QUEUED
}
