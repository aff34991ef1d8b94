package config;

/**
 * What the messaging core starts with: the host app's id (hostAddress), the SDK version and the
 * user the messages are kept for.
 */
public final class InitConfig {
    public final String hostAddress;
    public final Object version;
    public final String userId;

    public InitConfig(String hostAddress, String version, String userId) {
        this.hostAddress = hostAddress;
        this.version = version;
        this.userId = userId;
    }
}
