// Stand-in for UgandaModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

import java.util.Objects;

/** Dagger factory of UgandaModule.providesContract(). */
public final class UgandaModule_ProvidesContractFactory {
    private UgandaModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor proxyProvidesContract(UgandaModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
