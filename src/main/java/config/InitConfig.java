package config;

/**
 * What the messaging core starts with: the host app's id (hostAddress), the SDK version and the
 * user the messages are kept for. A kind of setup.InitData (no consumer id of its own), so the start
 * step (infra.InitTask) keeps either in one field.
 */
public final class InitConfig extends setup.InitData {
    public final String hostAddress;
    public final String userId;

    public InitConfig(String hostAddress, String version, String userId) {
        super(version, null);
        this.hostAddress = hostAddress;
        this.userId = userId;
    }
}
