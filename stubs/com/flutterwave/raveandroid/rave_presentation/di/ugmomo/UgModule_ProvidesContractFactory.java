// Stand-in for UgModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ugmomo;

import java.util.Objects;

/** Dagger factory of UgModule.providesContract(). */
public final class UgModule_ProvidesContractFactory {
    private UgModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract(UgModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
