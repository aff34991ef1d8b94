package model;

/**
 * Why a conversation or dialog was closed, as the server names it. Stored by ordinal.
 */
public enum CloseReason {
    AGENT,
    CONSUMER,
    SYSTEM,
    TIMEOUT
}
