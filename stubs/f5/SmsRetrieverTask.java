// Stand-in for com.google.android.gms.tasks.Task (Play services), under the names the code uses.
package f5;

import tasks.FailureListener;
import tasks.RetrieverTask;
import tasks.SuccessListener;

/** setAppHash = addOnSuccessListener, setMode = addOnFailureListener. */
public class SmsRetrieverTask extends RetrieverTask {
    public SmsRetrieverTask setAppHash(SuccessListener listener) {
        addSuccessListener(listener);
        return this;
    }

    public SmsRetrieverTask setMode(FailureListener listener) {
        addFailureListener(listener);
        return this;
    }
}
