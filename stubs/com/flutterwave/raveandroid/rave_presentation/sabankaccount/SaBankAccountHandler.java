// Stand-in for SaBankAccountHandler of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.ChargeHandler;

/** Charges a payment of this kind through the payment network stand-in and reports to its interactor. */
public class SaBankAccountHandler extends ChargeHandler {
    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mInteractor;


    public SaBankAccountHandler(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        super(interactor);
        this.mInteractor = interactor;
    }

    public void chargeSaBankAccount(Payload payload, String encryptionKey) {
        charge(payload, encryptionKey, "sabank");
    }
}
