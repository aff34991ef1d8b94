package monitoring;

/**
 * The monitoring (engagement) settings the messaging starts with: the app installation's id.
 */
public final class MonitoringRequest {
    public final String appInstallationId;

    public MonitoringRequest(String appInstallationId) {
        this.appInstallationId = appInstallationId;
    }
}
