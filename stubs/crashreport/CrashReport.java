// Stand-in for Firebase Crashlytics (CrashlyticsReport: what a crash report holds).
package crashreport;

import java.util.ArrayList;
import java.util.List;

/** A crash report: the SDK version, the app's identifier and version, and its custom keys. */
public final class CrashReport {
    public String sdkVersion;
    public String gmpAppId;
    public String displayVersion;
    public final List<KeyValueEntry> customAttributes = new ArrayList<>();
}
