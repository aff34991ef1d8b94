package setup;

/**
 * What the messaging infrastructure starts with: the SDK version and the consumer id known from
 * an earlier run, if any.
 */
public class InitData {
    public final Object version;
    public final String consumerId;

    public InitData(String version, String consumerId) {
        this.version = version;
        this.consumerId = consumerId;
    }

    public final String getConsumerId() {
        return consumerId;
    }
}
