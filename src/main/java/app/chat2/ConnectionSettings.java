package app.chat2;

import app.client.ClientProperties;

/**
 * What a brand's connection needs from the host app: its callbacks, name and version, and the
 * controller of the connections.
 */
public final class ConnectionSettings {
    public final MessagingListener callbacks;
    public final String hostAppName;
    public final String hostAppVersion;
    public final ClientProperties socketConfig;

    public ConnectionSettings(AppContext appContext) {
        this.callbacks = appContext.listener;
        android.content.Context context = appContext.getContext();
        this.hostAppName = context != null ? context.getPackageName() : "";
        String version = "";
        try {
            if (context != null) {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Exception e) {
            version = "";
        }
        this.hostAppVersion = version;
        this.socketConfig = appContext.clientSettings;
    }
}
