// Stand-in for androidx.activity.result (ActivityResultRegistry: an activity's pending result requests).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the contracts and callbacks registered with one activity under request codes, starts
 * their requests (activities or permission requests) and routes the answers back to them.
 */
public class ActivityResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x10000;

    private final Activity activity;
    private final Map<Integer, Entry<?, ?>> entries = new HashMap<>();
    private final Map<String, Integer> codes = new HashMap<>();
    /**
     * Codes count up from 0x10000 in registration order, whereas androidx picks them at random
     * above that value.
     */
    private int nextCode = FIRST_REQUEST_CODE;

    /**
     * This class is concrete and bound to one activity, unlike the abstract androidx class, whose
     * onLaunch each owner implements.
     */
    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** A contract with its callback. */
    private static final class Entry<I, O> {
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Entry(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract,
                                                          ActivityResultCallback<O> callback) {
        Integer existing = codes.get(key);
        final int code = existing != null ? existing : nextCode++;
        codes.put(key, code);
        final Entry<I, O> entry = new Entry<>(contract, callback);
        entries.put(code, entry);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                if (!entries.containsKey(code)) {
                    throw new IllegalStateException("Launching an unregistered ActivityResultLauncher for " + key);
                }
                ActivityResultContract.SynchronousResult<O> quick = contract.getSynchronousResult(activity, input);
                if (quick != null) {
                    final O value = quick.getValue();
                    new Handler(Looper.getMainLooper()).post(() -> callback.onActivityResult(value));
                    return;
                }
                Intent intent = contract.createIntent(activity, input);
                if (ActivityResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    String[] permissions = intent.getStringArrayExtra(ActivityResultContract.EXTRA_PERMISSIONS);
                    activity.requestPermissions(permissions == null ? new String[0] : permissions, code);
                } else {
                    // Every intent that isn't a permission request goes to startActivityForResult.
                    // Androidx also sends intent-sender requests to startIntentSenderForResult,
                    // which this stub doesn't.
                    activity.startActivityForResult(intent, code);
                }
            }

            @Override
            public void unregister() {
                entries.remove(code);
                codes.remove(key);
            }
        };
    }

    /** Routes an activity result; false when the code is none of this registry's. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Entry<?, ?> entry = entries.get(requestCode);
        if (entry == null) {
            return false;
        }
        entry.deliver(resultCode, data);
        return true;
    }

    /** Routes a permission answer; false when the code is none of this registry's. */
    public final boolean dispatchPermissions(int requestCode, String[] permissions, int[] grantResults) {
        Entry<?, ?> entry = entries.get(requestCode);
        if (entry == null) {
            return false;
        }
        Intent data = new Intent()
                .putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        entry.deliver(Activity.RESULT_OK, data);
        return true;
    }
}
