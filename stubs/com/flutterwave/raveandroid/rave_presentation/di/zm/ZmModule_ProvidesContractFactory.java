// Stand-in for ZmModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.zm;

import java.util.Objects;

/** Dagger factory of ZmModule.providesContract(). */
public final class ZmModule_ProvidesContractFactory {
    private ZmModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract(ZmModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
