package com.evtario.sportpesa.commonmodule.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui3.IntentCallback;

/**
 * Receives the SMS Retriever broadcast that Play services send when a verification SMS arrives:
 * with the user-consent intent the listeners get onResult(intent), which the screen starts to
 * read the code; without it (time-out or failure) they get onCancel().
 */
public class SMSReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";

    public IntentCallback listener;
    public IntentCallback otpListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Intent consent = extras == null ? null : (Intent) extras.getParcelable(EXTRA_CONSENT_INTENT);
        notify(listener, consent);
        notify(otpListener, consent);
    }

    static void notify(IntentCallback callback, Intent consent) {
        if (callback == null) {
            return;
        }
        if (consent != null) {
            callback.onResult(consent);
        } else {
            callback.onCancel();
        }
    }
}
