// Stand-in for DeviceIdGetterModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_core.di;

import android.content.Context;

import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;

/** Dagger module that provides the device id getter. */
public class DeviceIdGetterModule {
    private final Context context;

    public DeviceIdGetterModule(Context context) {
        this.context = context;
    }

    public DeviceIdGetter provideDeviceIdGetter() {
        return new DeviceIdGetter(context);
    }
}
