// Stand-in for AchModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ach;

import java.util.Objects;

/** Dagger factory of AchModule.providesContract(). */
public final class AchModule_ProvidesContractFactory {
    private AchModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor providesContract(AchModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
