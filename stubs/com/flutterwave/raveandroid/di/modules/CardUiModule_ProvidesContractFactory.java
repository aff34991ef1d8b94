// Stand-in for CardUiModule_ProvidesContractFactory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

import java.util.Objects;

/** Dagger factory of CardUiModule.providesContract(). */
public final class CardUiModule_ProvidesContractFactory {
    private CardUiModule_ProvidesContractFactory() {
    }

    public static com.flutterwave.raveandroid.rave_presentation.card.CardInteractor proxyProvidesContract(CardUiModule module) {
        return Objects.requireNonNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
