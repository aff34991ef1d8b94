// Stand-in for the chat vendor SDK's PushMessage: an outbound campaign message that came by push.
package com.evdedex.infra.model;

/**
 * A campaign message the brand pushed to the consumer: its brand, text, transaction id and the
 * time (ms) it stops being shown (0: never). a() tells that it has expired.
 */
public final class PushMessage {
    public final String brandId;
    public final String message;
    public final String transactionId;
    public final long expirationTime;

    public PushMessage(String brandId, String message, String transactionId, long expirationTime) {
        this.brandId = brandId;
        this.message = message;
        this.transactionId = transactionId;
        this.expirationTime = expirationTime;
    }

    public boolean a() {
        return expirationTime > 0 && System.currentTimeMillis() > expirationTime;
    }
}
