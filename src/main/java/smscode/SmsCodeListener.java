package smscode;

import android.content.Intent;

import app.ui3.IntentCallback;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaFragment;

/**
 * The SMS listener of South Africa's code step: the user-consent intent of a verification SMS is
 * launched (its result fills the code in), then listening starts again.
 */
public final class SmsCodeListener implements IntentCallback {
    public final RegistrationZaFragment fragment;

    public SmsCodeListener(RegistrationZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Intent intent) {
        if (fragment.smsClient != null && fragment.smsReceiver != null) {
            fragment.activityLauncher.launch(intent);
        }
        fragment.registerSmsReceiver();
        fragment.startSmsRetriever();
    }

    @Override
    public void onCancel() {
        // No SMS came in time: the code is typed in, so listening simply stops.
        fragment.smsClient = null;
    }
}
