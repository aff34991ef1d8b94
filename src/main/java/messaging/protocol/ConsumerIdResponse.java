package messaging.protocol;

/**
 * The consumer's id as the server answered it.
 */
public final class ConsumerIdResponse {
    public final String consumerId;

    public ConsumerIdResponse(String consumerId) {
        this.consumerId = consumerId;
    }
}
