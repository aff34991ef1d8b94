// Stand-in for Firebase Crashlytics (Settings: what the settings service answered for the app).
package settings;

/** The app's crash reporting settings: whether reports are collected and how often they are fetched. */
public final class AppSettings {
    public final boolean collectReports;
    public final long expiresAtMillis;

    public AppSettings(boolean collectReports, long expiresAtMillis) {
        this.collectReports = collectReports;
        this.expiresAtMillis = expiresAtMillis;
    }
}
