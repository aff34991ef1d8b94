// Stand-in for CardUiModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

/** Dagger module of the card screen: provides the view its presenter drives. */
public class CardUiModule {
    private final com.flutterwave.raveandroid.rave_presentation.card.CardInteractor view;

    public CardUiModule(com.flutterwave.raveandroid.rave_presentation.card.CardInteractor view) {
        this.view = view;
    }

    public com.flutterwave.raveandroid.rave_presentation.card.CardInteractor providesContract() {
        return view;
    }
}
