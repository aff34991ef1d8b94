package session;

/**
 * A delivery status the consumer or the agent publishes for messages. The order matters: the
 * messages store maps statuses by ordinal.
 */
public enum MessageStatus {
    ACCEPT,
    READ,
    ACTION,
    REJECT,
    ABORTED,
    SUBMIT,
    CONSUMED
}
