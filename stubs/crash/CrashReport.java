// Stand-in for Firebase Crashlytics (CrashlyticsReportWithSessionId: a report and its session).
package crash;

/** A crash report with the id of the session it belongs to. */
public final class CrashReport {
    public final crashreport.CrashReport report;
    public final String sessionId;

    public CrashReport(crashreport.CrashReport report, String sessionId) {
        this.report = report;
        this.sessionId = sessionId;
    }
}
