// Stand-in for GhMobileMoneyModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney;

import java.util.Objects;

/** Dagger factory of GhMobileMoneyModule.providesContract(). */
public final class GhMobileMoneyModule_ProvidesContractFactory {
    private GhMobileMoneyModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract(GhMobileMoneyModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
