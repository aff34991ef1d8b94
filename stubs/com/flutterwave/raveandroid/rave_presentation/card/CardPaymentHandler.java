// Stand-in for CardPaymentHandler of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.ChargeHandler;

/** Charges a payment of this kind through the payment network stand-in and reports to its interactor. */
public class CardPaymentHandler extends ChargeHandler {
    public com.flutterwave.raveandroid.rave_presentation.card.CardInteractor mCardInteractor;
    public com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator cardNoValidator;
    public q8.ApiService gson;

    public CardPaymentHandler(com.flutterwave.raveandroid.rave_presentation.card.CardInteractor interactor) {
        super(interactor);
        this.mCardInteractor = interactor;
    }

    public void chargeCard(Payload payload, String encryptionKey) {
        charge(payload, encryptionKey, "card");
    }

    public void chargeSavedCard(com.flutterwave.raveandroid.rave_java_commons.Payload payload, String encryptionKey) {
        if (payload.savedCard == null) {
            mCardInteractor.onPaymentError("No saved card was selected");
            return;
        }
        charge(payload, encryptionKey, "card");
    }
}
