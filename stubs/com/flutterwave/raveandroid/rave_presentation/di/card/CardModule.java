// Stand-in for CardModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.card;

/** Dagger module of the card payment component: provides the interactor the handler reports to. */
public class CardModule {
    private final com.flutterwave.raveandroid.rave_presentation.card.CardInteractor interactor;

    public CardModule(com.flutterwave.raveandroid.rave_presentation.card.CardInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.card.CardInteractor providesContract() {
        return interactor;
    }
}
