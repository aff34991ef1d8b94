package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.deposit.WithdrawConfirmFragment;

/**
 * The app's merged activity-result callback; the kind says whose result it takes. Kind 13: the
 * withdraw confirmation's SMS consent screen returned; when the user allowed it, the code in the
 * SMS is put in the code field. Other kinds are added by their screens' areas.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    /** The extra with the SMS text that the consent screen returns. */
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    private static final Pattern CODE = Pattern.compile("\\d{4,8}");

    public final Object owner;
    public final int kind;

    public ResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 13: {
                WithdrawConfirmFragment fragment = (WithdrawConfirmFragment) owner;
                String code = codeIn(result);
                if (code != null && fragment.binding != null) {
                    ((EditText) fragment.binding.editView).setText(code);
                }
                return;
            }
            default:
                throw new IllegalStateException("no activity result handling for kind " + kind);
        }
    }

    /** The first run of 4 to 8 digits in the returned SMS, or null when there is none. */
    static String codeIn(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK) return null;
        Intent data = result.getData();
        String message = data == null ? null : data.getStringExtra(EXTRA_SMS_MESSAGE);
        if (message == null) return null;
        Matcher m = CODE.matcher(message);
        return m.find() ? m.group() : null;
    }
}
