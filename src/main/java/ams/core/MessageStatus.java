/*
 * Enumerates message statuses, from pending through read to error and expiry.
 */
package ams.core;

public enum MessageStatus {
    PENDING,
    SENT,
    RECEIVED,
    READ,
    ERROR,
    QUEUED,
    VIEWED,
    SUBMITTED,
    EXPIRED;

    MessageStatus() {
    }
}
