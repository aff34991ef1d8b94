// Stand-in for androidx.activity.result.contract (ActivityResultContract: how to ask and how to read the answer).
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * Turns an input into the Intent that asks for a result, and the answer back into an output.
 * A contract may answer at once, without starting anything, through getSynchronousResult.
 */
public abstract class ActivityResultContract<I, O> {

    /** Intent action that makes the host request permissions instead of starting an activity. */
    public static final String ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    /** Extra with the String[] of permissions to request. */
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    /** Extra with the int[] of grant results that answers a permission request. */
    public static final String EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    /** An answer known without asking, or null to ask. */
    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return null;
    }

    /** An answer known at once. */
    public static final class SynchronousResult<T> {
        private final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }
    }
}
