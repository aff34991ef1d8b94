// Stand-in for CardUiPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.card;

/** Dagger factory of CardUiPresenter. */
public final class CardUiPresenter_Factory {
    private CardUiPresenter_Factory() {
    }

    public static CardUiPresenter newCardUiPresenter(com.flutterwave.raveandroid.rave_presentation.card.CardInteractor mView) {
        return new CardUiPresenter(mView);
    }
}
