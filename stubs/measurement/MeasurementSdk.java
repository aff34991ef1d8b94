// Stand-in for Google Play services measurement (AppMeasurementSdk: the face of the measurement client).
package measurement;

/** The measurement SDK as the analytics connector sees it: whether it may collect data. */
public final class MeasurementSdk {
    public volatile boolean dataCollectionEnabled;

    MeasurementSdk(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public void setDataCollectionEnabled(boolean enabled) {
        this.dataCollectionEnabled = enabled;
    }
}
