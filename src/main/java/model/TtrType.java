package model;

/**
 * Time-to-respond type of a conversation, as the server names it. Stored by ordinal.
 */
public enum TtrType {
    NORMAL,
    URGENT,
    PRIORITIZED
}
