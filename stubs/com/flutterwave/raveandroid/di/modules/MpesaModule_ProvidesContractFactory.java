// Stand-in for MpesaModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

import java.util.Objects;

/** Dagger factory of MpesaModule.providesContract(). */
public final class MpesaModule_ProvidesContractFactory {
    private MpesaModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor proxyProvidesContract(MpesaModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
