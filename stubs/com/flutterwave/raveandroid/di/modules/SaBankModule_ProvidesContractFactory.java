// Stand-in for SaBankModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

import java.util.Objects;

/** Dagger factory of SaBankModule.providesContract(). */
public final class SaBankModule_ProvidesContractFactory {
    private SaBankModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor proxyProvidesContract(SaBankModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
