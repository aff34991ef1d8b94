// Stand-in for com.google.android.gms.tasks.Task (Play services) under its obfuscated name f5.g_2.
package f5;

import tasks.FailureListener;
import tasks.RetrieverTask;
import tasks.SuccessListener;

/** f = addOnSuccessListener, d = addOnFailureListener. */
public class g_2 extends RetrieverTask {
    public g_2 f(SuccessListener listener) {
        addSuccessListener(listener);
        return this;
    }

    public g_2 d(FailureListener listener) {
        addFailureListener(listener);
        return this;
    }
}
