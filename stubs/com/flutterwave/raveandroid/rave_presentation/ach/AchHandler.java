// Stand-in for AchHandler of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ach;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.ChargeHandler;

/** Charges a payment of this kind through the payment network stand-in and reports to its interactor. */
public class AchHandler extends ChargeHandler {
    public com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor mInteractor;


    public AchHandler(com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor interactor) {
        super(interactor);
        this.mInteractor = interactor;
    }

    public void chargeUsAccount(Payload payload, String encryptionKey) {
        charge(payload, encryptionKey, "ach");
    }
}
