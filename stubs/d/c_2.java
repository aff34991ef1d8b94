// Stand-in for androidx.activity.result.contract (d.c_2: ActivityResultContracts.RequestPermission under its obfuscated name).
package d;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Asks for one permission; the answer is whether it was granted. A permission already granted
 * is answered at once. kind is the variant the merged class was built for (0 = this one).
 */
public final class c_2 extends ActivityResultContract<String, Boolean> {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{input});
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String input) {
        if (context.checkSelfPermission(input) == PackageManager.PERMISSION_GRANTED) {
            return new SynchronousResult<>(Boolean.TRUE);
        }
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        if (intent == null || resultCode != android.app.Activity.RESULT_OK) {
            return Boolean.FALSE;
        }
        int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
        if (grants == null || grants.length == 0) {
            return Boolean.FALSE;
        }
        return grants[0] == PackageManager.PERMISSION_GRANTED;
    }
}
