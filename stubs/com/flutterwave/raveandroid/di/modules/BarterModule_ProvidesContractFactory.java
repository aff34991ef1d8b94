// Stand-in for BarterModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

import java.util.Objects;

/** Dagger factory of BarterModule.providesContract(). */
public final class BarterModule_ProvidesContractFactory {
    private BarterModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor proxyProvidesContract(BarterModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
