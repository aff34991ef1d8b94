// Stand-in for Firebase Crashlytics (CrashlyticsReport.CustomAttribute: a key and its value).
package crashreport;

/** One custom key of a crash report and its value. */
public final class KeyValueEntry {
    public final String key;
    public final String value;

    public KeyValueEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
