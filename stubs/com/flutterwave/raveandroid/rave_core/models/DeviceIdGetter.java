// Stand-in for DeviceIdGetter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_core.models;

import android.content.Context;
import android.provider.Settings;

/** The device fingerprint sent with a charge: the device's Android id. */
public class DeviceIdGetter {
    private final Context context;

    public DeviceIdGetter(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
