// Stand-in for Google Play services measurement (the measurement client of the process).
package measurement;

import android.content.Context;
import android.os.Bundle;

/**
 * The one measurement client of the process, made by the first getInstance; its settings bundle
 * gives "dataCollectionDefaultEnabled" (on when absent). Nothing is sent anywhere from here.
 */
public final class MeasurementClient {
    private static MeasurementClient instance;

    public final MeasurementSdk delegate;

    private MeasurementClient(Bundle settings) {
        boolean enabled = settings == null || settings.getBoolean("dataCollectionDefaultEnabled", true);
        this.delegate = new MeasurementSdk(enabled);
    }

    public static synchronized MeasurementClient getInstance(Context context, Bundle settings) {
        if (instance == null) {
            instance = new MeasurementClient(settings);
        }
        return instance;
    }
}
