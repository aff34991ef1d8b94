// Stand-in for CardModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.card;

import java.util.Objects;

/** Dagger factory of CardModule.providesContract(). */
public final class CardModule_ProvidesContractFactory {
    private CardModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.card.CardInteractor providesContract(CardModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
