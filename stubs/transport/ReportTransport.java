// Stand-in for Firebase Crashlytics (DataTransportCrashlyticsReportSender: sends reports through the data transport).
package transport;

import encoding.ReportEncoder;

/** Sends crash reports; ENCODER is the encoder of what it sends. */
public final class ReportTransport {
    public static final ReportEncoder ENCODER = new ReportEncoder();

    private ReportTransport() {
    }
}
