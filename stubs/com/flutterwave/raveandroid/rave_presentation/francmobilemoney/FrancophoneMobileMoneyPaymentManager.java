// Stand-in for FrancophoneMobileMoneyPaymentManager of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

import com.flutterwave.raveandroid.rave_java_commons.Payload;

/** The non-UI payment manager of this kind: charges through its injected handler. */
public class FrancophoneMobileMoneyPaymentManager {
    public FrancMobileMoneyHandler paymentHandler;

    public void charge(Payload payload, String encryptionKey) {
        paymentHandler.chargeFranc(payload, encryptionKey);
    }
}
