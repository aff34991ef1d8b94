// Stand-in for FrancophoneModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney;

import java.util.Objects;

/** Dagger factory of FrancophoneModule.providesContract(). */
public final class FrancophoneModule_ProvidesContractFactory {
    private FrancophoneModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract(FrancophoneModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
