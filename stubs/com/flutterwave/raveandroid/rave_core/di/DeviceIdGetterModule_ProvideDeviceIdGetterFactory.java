// Stand-in for DeviceIdGetterModule_ProvideDeviceIdGetterFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_core.di;

import java.util.Objects;

import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;

/** Dagger factory of DeviceIdGetterModule.provideDeviceIdGetter(). */
public final class DeviceIdGetterModule_ProvideDeviceIdGetterFactory {
    private DeviceIdGetterModule_ProvideDeviceIdGetterFactory() {
    }

    public static DeviceIdGetter provideDeviceIdGetter(DeviceIdGetterModule module) {
        return Objects.requireNonNull(module.provideDeviceIdGetter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
