// Stand-in for androidx.activity.result (ActivityResultCaller: anything that can register for results).
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/** Activities and fragments: they register contracts and get launchers back. */
public interface ActivityResultCaller {
    <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
                                                             ActivityResultCallback<O> callback);
}
