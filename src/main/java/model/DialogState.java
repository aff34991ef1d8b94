package model;

/**
 * State of a dialog. Stored in the database by ordinal (0 closed, 2 open, 3 pending): keep this
 * order.
 */
public enum DialogState {
    CLOSE,
    LOCKED,
    OPEN,
    PENDING,
    QUEUED
}
