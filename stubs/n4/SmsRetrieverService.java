// Stand-in for the SMS retriever's service interface proxy (Play services auth-api-phone): remote is
// the service's binder.
package n4;

import android.os.IBinder;

/** The bound ISmsRetrieverApiService. */
public class SmsRetrieverService {
    public final IBinder remote;

    public SmsRetrieverService(IBinder remote) {
        this.remote = remote;
    }
}
