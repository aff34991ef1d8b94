// Stand-in for Firebase Crashlytics (CrashlyticsReportJsonTransform: crash reports as JSON text).
package serialization;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crashreport.CrashReport;
import crashreport.KeyValueEntry;

/** Writes crash reports as JSON text. */
public final class ReportSerializer {
    public static final ReportSerializer JSON_ENCODER = new ReportSerializer();

    /**
     * Only sdkVersion, gmpAppId, displayVersion and customAttributes are written here, whereas the
     * Crashlytics JSON encoder writes every field of the report.
     */
    public String encode(CrashReport report) {
        try {
            JSONObject json = new JSONObject();
            json.put("sdkVersion", report.sdkVersion);
            json.put("gmpAppId", report.gmpAppId);
            json.put("displayVersion", report.displayVersion);
            JSONArray attributes = new JSONArray();
            for (KeyValueEntry entry : report.customAttributes) {
                attributes.put(new JSONObject().put("key", entry.key).put("value", entry.value));
            }
            json.put("customAttributes", attributes);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
