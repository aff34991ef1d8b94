// Stand-in for Firebase Analytics (AnalyticsConnectorImpl: the analytics connector over the measurement SDK).
package analytics;

import measurement.MeasurementSdk;

/** The analytics connector of the process (instance), over the measurement SDK it wraps. */
public final class AnalyticsBridge {
    public static volatile AnalyticsBridge instance;

    public final MeasurementSdk sdk;

    public AnalyticsBridge(MeasurementSdk sdk) {
        this.sdk = sdk;
    }
}
