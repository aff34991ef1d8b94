// Stand-in for CardPaymentHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.card;

/** Dagger factory of CardPaymentHandler. */
public final class CardPaymentHandler_Factory {
    private CardPaymentHandler_Factory() {
    }

    public static CardPaymentHandler newInstance(com.flutterwave.raveandroid.rave_presentation.card.CardInteractor interactor) {
        return new CardPaymentHandler(interactor);
    }
}
