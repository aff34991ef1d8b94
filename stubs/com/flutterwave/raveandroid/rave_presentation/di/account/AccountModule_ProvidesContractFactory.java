// Stand-in for AccountModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.account;

import java.util.Objects;

/** Dagger factory of AccountModule.providesContract(). */
public final class AccountModule_ProvidesContractFactory {
    private AccountModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.PaymentInteractor providesContract(AccountModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
