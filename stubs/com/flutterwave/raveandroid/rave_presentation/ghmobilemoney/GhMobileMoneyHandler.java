// Stand-in for GhMobileMoneyHandler of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.ChargeHandler;

/** Charges a payment of this kind through the payment network stand-in and reports to its interactor. */
public class GhMobileMoneyHandler extends ChargeHandler {
    public com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mInteractor;


    public GhMobileMoneyHandler(com.flutterwave.raveandroid.rave_presentation.PaymentInteractor interactor) {
        super(interactor);
        this.mInteractor = interactor;
    }

    public void chargeGhMobileMoney(Payload payload, String encryptionKey) {
        charge(payload, encryptionKey, "mobilemoneygh");
    }
}
