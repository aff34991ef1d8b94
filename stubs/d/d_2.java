// Stand-in for androidx.activity.result.contract (d.d_2: ActivityResultContracts.StartActivityForResult under its obfuscated name).
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/** Starts the given Intent for a result; the answer is its result code and data. */
public final class d_2 extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
