// Stand-in for RwfModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney;

import java.util.Objects;

/** Dagger factory of RwfModule.providesContract(). */
public final class RwfModule_ProvidesContractFactory {
    private RwfModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract(RwfModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
